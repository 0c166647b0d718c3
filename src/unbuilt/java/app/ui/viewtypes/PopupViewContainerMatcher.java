/*
 * Reports the nested PopupWindow$PopupViewContainer class, looked up by name at instance creation,
 * replacing FrameLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PopupViewContainerMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass31 = ReflectionLookup.toClassOrNull("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class<?> getViewClass() { return this.viewClass31; }

}
