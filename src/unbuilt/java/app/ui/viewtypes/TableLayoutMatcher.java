/*
 * Reports the platform TableLayout class, replacing the class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.TableLayout;

public final class TableLayoutMatcher extends LinearLayoutType {

    public final Class<?> viewClass32 = TableLayout.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass32; }

}
