/*
 * Reports BottomNavigationItemView, looked up by its class name when an instance is created,
 * replacing the parent's FrameLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class BottomNavigationItemViewMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass23 = ReflectionLookup.toClassOrNull("com.google.android.material.bottomnavigation.BottomNavigationItemView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass23; }

}
