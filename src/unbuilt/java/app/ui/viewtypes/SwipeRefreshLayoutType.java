/*
 * Resolves the SwipeRefreshLayout class by reflective lookup in the constructor and returns that
 * stored class each time getViewClass is called.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public final class SwipeRefreshLayoutType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public SwipeRefreshLayoutType() {
        viewClass = ReflectionLookup.lookup("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
