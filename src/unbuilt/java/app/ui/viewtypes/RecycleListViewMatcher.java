/*
 * Reports the nested AlertController$RecycleListView class, looked up by name, replacing the
 * platform ListView.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class RecycleListViewMatcher extends ListViewMatcher {

    public final Class<?> viewClass20 = ReflectionLookup.toClassOrNull("androidx.appcompat.app.AlertController$RecycleListView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass20; }

}
