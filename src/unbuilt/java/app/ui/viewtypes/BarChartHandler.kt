/*
 * Handles a BarChart class that is looked up by name through ReflectionLookup. This open class
 * marks traversalMode final, so subclasses may change viewClass but always get CANVAS for any
 * view.
 */
package app.ui.viewtypes

import android.view.View
import app.handlers.ViewHandler.TraversalMode
import app.handlers.ViewTypeHandler
import app.support.ReflectionLookup

open class BarChartHandler : ViewTypeHandler() {

	val barChartClass: Class<*> = ReflectionLookup.find("com.github.mikephil.charting.charts.BarChart")

	override fun viewClass(): Class<*> {
		return barChartClass
	}

	final override fun traversalMode(view: View): TraversalMode {
		return TraversalMode.CANVAS
	}

}
