/*
 * Looks up the platform DayPickerView class once in the constructor, then getViewClass returns the
 * same stored class on each call.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public final class DayPickerViewType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public DayPickerViewType() {
        viewClass = ReflectionLookup.lookup("android.widget.DayPickerView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
