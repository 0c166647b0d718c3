/*
 * Reports the nested TabLayout$TabView class, looked up by name at instance creation.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class TabViewMatcher extends LinearLayoutType {

    public final Class<?> viewClass14 = ReflectionLookup.toClassOrNull("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass14; }

}
