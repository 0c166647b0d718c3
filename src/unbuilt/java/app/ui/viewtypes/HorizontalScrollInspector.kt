/*
 * Handles HorizontalScrollView and reports the scroll offset as a Point of scrollX and scrollY, an
 * offset subclasses cannot override.
 */
package app.ui.viewtypes

import android.graphics.Point
import android.view.View
import android.widget.HorizontalScrollView
import handlers.ViewTypeHandler

open class HorizontalScrollInspector : ViewTypeHandler() {

    val horizontalScrollViewClass = HorizontalScrollView::class.java

    override val viewClass: Class<*>? get() = horizontalScrollViewClass

    final override fun getScrollOffset(view: View) = Point(view.scrollX, view.scrollY)
}
