/*
 * Looks up the nested ActionMenuPresenter$OverflowMenuButton class once at construction and
 * returns that stored class as the view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class OverflowMenuButtonType extends PreferenceViewTypeBase {
    public final Class<?> viewClass;

    public OverflowMenuButtonType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
