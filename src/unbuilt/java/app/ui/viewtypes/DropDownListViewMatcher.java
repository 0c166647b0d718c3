/*
 * Replaces the platform ListView reported by its parent with DropDownListView, looked up by name.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class DropDownListViewMatcher extends ListViewMatcher {

    public final Class<?> viewClass24 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.DropDownListView");

    @Override
    public Class<?> getViewClass() { return this.viewClass24; }

}
