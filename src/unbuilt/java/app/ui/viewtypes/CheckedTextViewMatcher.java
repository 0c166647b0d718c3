/*
 * Reports the platform CheckedTextView class; a subclass narrows it further.
 */
package app.ui.viewtypes;

import android.widget.CheckedTextView;

public class CheckedTextViewMatcher extends TextViewTypeBase {

    public final Class<?> viewClass = CheckedTextView.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
