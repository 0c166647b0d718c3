/*
 * Looks up the platform SimpleMonthView class once when the handler is built, and getViewClass
 * returns that same stored class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewHandler;

public final class SimpleMonthViewType extends ViewHandler {
    public final Class<?> viewClass;

    public SimpleMonthViewType() {
        viewClass = ReflectionLookup.lookup("android.widget.SimpleMonthView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
