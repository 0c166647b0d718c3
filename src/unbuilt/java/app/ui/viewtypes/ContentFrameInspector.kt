/*
 * Handles ContentFrameLayout, whose class is looked up by name through ReflectionLookup, and
 * returns TRAVERSE as the traversal mode for every view.
 */
package app.ui.viewtypes

import android.view.View
import app.support.ReflectionLookup
import handlers.ViewTypeHandler

class ContentFrameInspector : ViewTypeHandler() {
    // Content Frame - androidx.appcompat.widget.ContentFrameLayout
    val contentFrameClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.ContentFrameLayout")

    override fun traversalMode(view: View) = TraversalMode.TRAVERSE

    override val viewClass get() = contentFrameClass
}
