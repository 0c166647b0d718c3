/*
 * Resolves the percent-layout PercentFrameLayout class in the constructor and reports it from
 * getViewClass on every call.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PercentFrameLayoutType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public PercentFrameLayoutType() {
        viewClass = ReflectionLookup.lookup("androidx.percentlayout.widget.PercentFrameLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
