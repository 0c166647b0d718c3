/*
 * Describes AbsSeekBar views for snapshotting: their children are always traversed, they get no
 * role, and their decorations are the base ones plus the thumb. The thumb is placed in view
 * coordinates, or skipped if it cannot be read.
 */
package app.ui.viewtypes

import android.view.View
import android.widget.AbsSeekBar
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.logging.Logger
import app.support.addIfNotNull
import app.ui.handler.ViewHandler.TraversalMode

internal open class AbsSeekBarDescriptor : BaseViewDescriptor() {

  private val viewClass: Class<out AbsSeekBar> = AbsSeekBar::class.java

  override fun getViewClass(): Class<out AbsSeekBar> = viewClass

  final override fun traversalMode(view: View): TraversalMode {
    return TraversalMode.TRAVERSE
  }

  override fun collectDrawables(
    view: View,
    result: MutableList<Decoration>,
  ) {
    super.collectDrawables(view, result)
    if (view !is AbsSeekBar) return

    // A NoSuchFieldException while reading the thumb is logged, and the thumb is then left out.
    val thumb = try {
      view.thumb
    } catch (t: NoSuchFieldException) {
      Logger.logError("AbsSeekBarDescriptor", "getThumbSafe", t)
      null
    }

    // Moves the thumb rect into the view's space: right by paddingLeft minus thumbOffset, down by
    // paddingTop.
    val thumbDecoration = thumb?.toDecoration()?.also { decoration ->
      decoration.rectCopy?.offset(view.paddingLeft - view.thumbOffset, view.paddingTop)
    }
    result.addIfNotNull(thumbDecoration)
  }

  final override fun getRole(view: View): SnapshotViewType? {
    return null
  }
}
