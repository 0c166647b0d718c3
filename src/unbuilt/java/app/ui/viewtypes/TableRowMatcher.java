/*
 * Reports the platform TableRow class, replacing the class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.TableRow;

public final class TableRowMatcher extends LinearLayoutType {

    public final Class<?> viewClass44 = TableRow.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass44; }

}
