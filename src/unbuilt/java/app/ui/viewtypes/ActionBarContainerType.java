/*
 * Resolves the appcompat ActionBarContainer class once, by reflective lookup in the constructor,
 * and returns it from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ActionBarContainerType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public ActionBarContainerType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.ActionBarContainer");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
