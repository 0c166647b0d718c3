/*
 * Reports the platform Spinner class; a subclass narrows it to AppCompatSpinner.
 */
package app.ui.viewtypes;

import android.widget.Spinner;

import handlers.ViewTypeHandler;

public class SpinnerMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = Spinner.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
