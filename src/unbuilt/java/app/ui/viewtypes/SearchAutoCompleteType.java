/*
 * Resolves the nested SearchView$SearchAutoComplete class from appcompat at construction and
 * returns that stored class from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class SearchAutoCompleteType extends SearchViewTypeBase {
    public final Class<?> viewClass;

    public SearchAutoCompleteType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.SearchView$SearchAutoComplete");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
