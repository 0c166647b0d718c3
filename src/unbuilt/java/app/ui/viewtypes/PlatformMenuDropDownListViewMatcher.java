/*
 * Reports the platform's nested MenuPopupWindow$MenuDropDownListView class, looked up by name,
 * replacing DropDownListView.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PlatformMenuDropDownListViewMatcher extends DropDownListViewMatcher {

    public final Class<?> viewClass43 = ReflectionLookup.toClassOrNull("android.widget.MenuPopupWindow$MenuDropDownListView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass43; }

}
