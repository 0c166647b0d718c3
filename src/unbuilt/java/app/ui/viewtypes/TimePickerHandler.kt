/*
 * Handles the framework RadialTimePickerView, resolved by name through ReflectionLookup rather
 * than a class literal. It returns CANVAS for every instance and inherits its view type from
 * ViewTypeHandler.
 */
package app.ui.viewtypes

import android.view.View
import app.handlers.ViewHandler.TraversalMode
import app.handlers.ViewTypeHandler
import app.support.ReflectionLookup

class TimePickerHandler : ViewTypeHandler() {

	val radialTimePickerClass: Class<*> = ReflectionLookup.find("android.widget.RadialTimePickerView")

	override fun viewClass(): Class<*> {
		return radialTimePickerClass
	}

	override fun traversalMode(view: View): TraversalMode {
		return TraversalMode.CANVAS
	}

}
