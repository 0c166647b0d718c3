/*
 * Reports NumericTextView, looked up by name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class NumericTextViewMatcher extends TextViewTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.android.internal.widget.NumericTextView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
