/*
 * Reports the platform GridView class as the view class this handler covers.
 */
package app.ui.viewtypes;

import android.widget.GridView;

import handlers.ViewTypeHandler;

public final class GridViewMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = GridView.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
