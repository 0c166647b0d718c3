/*
 * Replaces the ScrimInsetsFrameLayout reported by its parent with NavigationView, looked up by
 * name at instance creation.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class NavigationViewMatcher extends ScrimInsetsFrameLayoutMatcher {

    public final Class<?> viewClass41 = ReflectionLookup.toClassOrNull("com.google.android.material.navigation.NavigationView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass41; }

}
