/*
 * Looks up the platform TextInputTimePickerView class once at construction and reports it as this
 * handler's view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class TextInputTimePickerViewType extends TimePickerViewTypeBase {
    public final Class<?> viewClass;

    public TextInputTimePickerViewType() {
        viewClass = ReflectionLookup.lookup("android.widget.TextInputTimePickerView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
