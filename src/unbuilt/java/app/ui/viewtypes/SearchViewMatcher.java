/*
 * Narrows the inherited view class to SearchView, looked up by name when an instance is created.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class SearchViewMatcher extends LinearLayoutCompatType {

    public final Class<?> viewClass38 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.SearchView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass38; }

}
