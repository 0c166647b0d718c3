/*
 * Reports the platform DatePicker class, replacing the FrameLayout class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.DatePicker;

public final class DatePickerMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass34 = DatePicker.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass34; }

}
