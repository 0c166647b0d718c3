/*
 * Reports NavigationMenuView, looked up by its class name when an instance is created, as its view
 * class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class NavigationMenuViewMatcher extends RecyclerViewTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
