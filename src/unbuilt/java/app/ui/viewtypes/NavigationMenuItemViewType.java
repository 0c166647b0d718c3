/*
 * LinearLayoutCompatType's constructor runs first and stores LinearLayoutCompat in its own field;
 * this constructor then runs two lookups and keeps only the second, NavigationMenuItemView, which
 * getViewClass returns.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class NavigationMenuItemViewType extends LinearLayoutCompatType {
    public final Class<?> viewClass;

    public NavigationMenuItemViewType() {
        // The result of this lookup is not used
        ReflectionLookup.lookup("com.google.android.material.internal.ForegroundLinearLayout");
        viewClass = ReflectionLookup.lookup(
                "com.google.android.material.internal.NavigationMenuItemView"
        );
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
