/*
 * Looks up the nested PopupWindow$PopupBackgroundView class when constructed and hands that stored
 * class back from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PopupBackgroundViewType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public PopupBackgroundViewType() {
        viewClass = ReflectionLookup.lookup("android.widget.PopupWindow$PopupBackgroundView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
