/*
 * Reports the platform Space class; unlike its neighbours, it extends ViewHandler.
 */
package app.ui.viewtypes;

import android.widget.Space;

import handlers.ViewHandler;

public final class SpaceMatcher extends ViewHandler {

    public final Class<?> viewClass = Space.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
