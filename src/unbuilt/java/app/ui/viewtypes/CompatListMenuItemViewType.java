/*
 * Looks up the internal ListMenuItemView class; its own field hides the LinearLayout value set by
 * LinearLayoutType, and the override returns it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class CompatListMenuItemViewType extends LinearLayoutType {
    public final Class<?> viewClass;

    public CompatListMenuItemViewType() {
        viewClass = ReflectionLookup.lookup("com.android.internal.view.menu.ListMenuItemView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
