/*
 * Reports the platform RelativeLayout class as the view class this handler covers.
 */
package app.ui.viewtypes;

import android.widget.RelativeLayout;

import handlers.ViewTypeHandler;

public class TimePickerViewTypeBase extends ViewTypeHandler {

    public final Class<?> viewClass = RelativeLayout.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
