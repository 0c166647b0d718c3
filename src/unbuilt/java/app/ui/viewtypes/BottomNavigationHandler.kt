/*
 * Handles the Material bottom-navigation menu view, whose class is resolved by name through
 * ReflectionLookup. It returns TRAVERSE for every instance, unlike the chart handlers here, which
 * return CANVAS.
 */
package app.ui.viewtypes

import android.view.View
import app.handlers.ViewHandler.TraversalMode
import app.handlers.ViewTypeHandler
import app.support.ReflectionLookup

class BottomNavigationHandler : ViewTypeHandler() {

	private val menuViewClass: Class<*> = ReflectionLookup.find("com.google.android.material.bottomnavigation.BottomNavigationMenuView")

	override fun viewClass(): Class<*> {
		return menuViewClass
	}

	override fun traversalMode(view: View): TraversalMode {
		return TraversalMode.TRAVERSE
	}

}
