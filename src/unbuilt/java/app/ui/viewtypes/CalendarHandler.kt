/*
 * Handles the platform CalendarView, referenced by class literal rather than by name, and reports
 * every instance as DATE_PICKER. Its traversal mode is inherited from ViewTypeHandler.
 */
package app.ui.viewtypes

import android.view.View
import android.widget.CalendarView
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.handlers.ViewTypeHandler

class CalendarHandler : ViewTypeHandler() {

    private val calendarViewClass: Class<*> = CalendarView::class.java

    override fun viewClass(): Class<*> {
        return calendarViewClass
    }

    override fun viewType(view: View): SnapshotViewType? {
        return SnapshotViewType.DATE_PICKER
    }

}
