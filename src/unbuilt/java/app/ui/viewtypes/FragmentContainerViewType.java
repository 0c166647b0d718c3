/*
 * Resolves the fragment library's FragmentContainerView class in the constructor and reports it as
 * this handler's view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class FragmentContainerViewType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public FragmentContainerViewType() {
        viewClass = ReflectionLookup.lookup("androidx.fragment.app.FragmentContainerView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
