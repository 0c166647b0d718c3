/*
 * Reports the nested MenuPopupWindow$MenuDropDownListView class; the dollar sign is how a nested
 * class is named for lookup by name.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatMenuDropDownListViewMatcher extends DropDownListViewMatcher {

    public final Class<?> viewClass29 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass29; }

}
