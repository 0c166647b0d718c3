/*
 * Resolves the nested PhoneWindow$DecorView class by reflective lookup in the constructor and
 * returns it from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class DecorViewType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public DecorViewType() {
        viewClass = ReflectionLookup.lookup("com.android.internal.policy.impl.PhoneWindow$DecorView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
