/*
 * Reports the nested PopupWindow$PopupDecorView class, looked up by name, replacing the parent's
 * FrameLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PopupDecorViewMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass27 = ReflectionLookup.toClassOrNull("android.widget.PopupWindow$PopupDecorView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass27; }

}
