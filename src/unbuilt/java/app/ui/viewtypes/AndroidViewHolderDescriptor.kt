/*
 * Matches the Compose AndroidViewHolder class by name and always traverses its children.
 */
package app.ui.viewtypes

import android.view.View
import app.support.toClassOrNull
import app.ui.handler.ViewHandler.TraversalMode
import app.ui.handler.ViewTypeHandler

internal open class AndroidViewHolderDescriptor : ViewTypeHandler() {

  /**
   * This is null when the class cannot be loaded.
   */
  private val viewHolderClass: Class<out Any>? =
    toClassOrNull("androidx.compose.ui.viewinterop.AndroidViewHolder")

  override fun getViewClass(): Class<out Any>? = viewHolderClass

  override fun traversalMode(view: View): TraversalMode {
    return TraversalMode.TRAVERSE
  }
}
