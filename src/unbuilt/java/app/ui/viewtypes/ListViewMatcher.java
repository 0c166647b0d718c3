/*
 * Reports the platform ListView class; subclasses narrow it to specific list views.
 */
package app.ui.viewtypes;

import android.widget.ListView;

import handlers.ViewTypeHandler;

public class ListViewMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ListView.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
