/*
 * Reports the platform AutoCompleteTextView class, replacing the EditText class its parent
 * returns.
 */
package app.ui.viewtypes;

import android.widget.AutoCompleteTextView;

public class AutoCompleteTextViewMatcher extends EditTextViewTypeBase {

    public final Class<?> viewClass13 = AutoCompleteTextView.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass13; }

}
