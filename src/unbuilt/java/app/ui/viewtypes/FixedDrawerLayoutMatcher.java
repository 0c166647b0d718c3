/*
 * Reports FixedDrawerLayout, looked up by its class name when an instance is created, as its view
 * class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class FixedDrawerLayoutMatcher extends DrawerLayoutTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
