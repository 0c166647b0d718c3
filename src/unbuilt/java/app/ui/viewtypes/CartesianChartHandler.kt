/*
 * Builds on ChartViewHandler for a cartesian chart view whose class is resolved by name through
 * ReflectionLookup. The handler overrides viewClass with that class and returns CANVAS as the
 * traversal mode for every instance.
 */
package app.ui.viewtypes

import android.view.View
import app.handlers.ViewHandler.TraversalMode
import app.support.ReflectionLookup

class CartesianChartHandler : ChartViewHandler() {

    private val cartesianChartViewClass: Class<*> =
        ReflectionLookup.find("com.patrykandpatrick.vico.views.cartesian.CartesianChartView")

    override fun viewClass(): Class<*> {
        return cartesianChartViewClass
    }

    override fun traversalMode(view: View): TraversalMode {
        return TraversalMode.CANVAS
    }

}
