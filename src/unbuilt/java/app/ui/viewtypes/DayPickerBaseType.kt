/*
 * Handles the internal framework ViewPager, found by class name, and reports its scroll offset as
 * the view's scrollX and scrollY, an offset subclasses cannot override.
 */
package app.ui.viewtypes

import android.graphics.Point
import android.view.View
import app.support.ReflectionLookup
import handlers.ViewTypeHandler

// Uses internal framework ViewPager, not androidx.viewpager2.widget.ViewPager2
open class DayPickerBaseType : ViewTypeHandler() {

    val viewPagerClass = ReflectionLookup.toClassOrNull("com.android.internal.widget.ViewPager")

    override val viewClass get() = viewPagerClass

    final override fun getScrollOffset(view: View): Point {
        return Point(view.scrollX, view.scrollY)
    }
}
