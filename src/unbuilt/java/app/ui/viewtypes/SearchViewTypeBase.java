/*
 * Reports AppCompatAutoCompleteTextView, looked up by name, replacing the platform
 * AutoCompleteTextView class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class SearchViewTypeBase extends AutoCompleteTextViewMatcher {

    public final Class<?> viewClass30 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    @Override
    public Class<?> getViewClass() { return this.viewClass30; }

}
