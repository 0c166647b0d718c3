/*
 * Looks up the appcompat ListMenuItemView class; its own field hides LinearLayoutType's
 * LinearLayout value, and getViewClass returns it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ListMenuItemViewType extends LinearLayoutType {
    public final Class<?> viewClass;

    public ListMenuItemViewType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.view.menu.ListMenuItemView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
