/*
 * Reports the platform FrameLayout class; several frame-based matchers here extend it and return
 * their own class instead.
 */
package app.ui.viewtypes;

import android.widget.FrameLayout;

import handlers.ViewTypeHandler;

public class FrameViewTypeBase extends ViewTypeHandler {

    public final Class<?> viewClass = FrameLayout.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
