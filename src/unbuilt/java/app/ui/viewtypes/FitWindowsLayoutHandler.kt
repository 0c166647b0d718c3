/*
 * Matches views of the appcompat FitWindowsLinearLayout class found by reflection and always asks
 * for its children to be traversed; a null lookup leaves viewClass null, so
 * WireframeCapture.extract never picks it.
 */
package app.ui.viewtypes

import android.view.View
import app.handler.ViewHandler
import app.support.ReflectionLookup

internal class FitWindowsLayoutHandler : LinearLayoutType() {

    internal val fitWindowsClass: Class<*>? = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.FitWindowsLinearLayout")

    override fun traversalMode(view: View): ViewHandler.TraversalMode {
        return ViewHandler.TraversalMode.TRAVERSE
    }

    override val viewClass: Class<*>?
        get() = fitWindowsClass
}
