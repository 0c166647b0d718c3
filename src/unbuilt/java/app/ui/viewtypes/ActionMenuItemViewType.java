/*
 * Looks up the appcompat ActionMenuItemView class when constructed and reports that stored class
 * as this handler's view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ActionMenuItemViewType extends ViewTypeBase {
    public final Class<?> viewClass;

    public ActionMenuItemViewType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.view.menu.ActionMenuItemView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
