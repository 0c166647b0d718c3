package app.ui.viewtypes

import android.view.View
import android.widget.ProgressBar
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import handlers.ViewHandler
import replay.wireframe.getLayoutDirectionCode

open class ProgressBarInspector : ViewHandler() {

    /**
     * One canvas is reused per handler, and its drawOps are cleared after each progress recording.
     */
    val recordingCanvas = RecordingCanvas()
    val progressBarClass = ProgressBar::class.java

    override fun traversalMode(view: View) = TraversalMode.TRAVERSE

    override val viewClass get() = progressBarClass

    /**
     * Progress capture is handled differently depending on the mode.
     *
     * ProgressBar.indeterminateDrawable -> indeterminate, decoration offset by the padding
     *
     * ProgressBar.progressDrawable -> determinate, recorded clipped to the drawable bounds
     * and offset by the padding
     */
    override fun collectDrawables(view: View, result: MutableList<Decoration>) {
        // Base decorations come first, so progress decorations are appended after them.
        super.collectDrawables(view, result)

        if (view !is ProgressBar) {
            return
        }

        if (view.isIndeterminate) {
            view.indeterminateDrawable?.toDecoration()?.let {
                // The drawable is positioned inside the view's padding, so its rect is shifted by
                // that padding.
                it.rectCopy.offset(view.paddingLeft, view.paddingTop)
                result += it
            }
        } else {
            view.progressDrawable?.let { progressDrawable ->
                val savedCanvas = recordingCanvas.save()

                // When the layout direction code is 2, the recording is mirrored horizontally
                // about the horizontal center of the drawable bounds.
                if (view.getLayoutDirectionCode() == 2) {
                    recordingCanvas.scale(-1f, 1f, progressDrawable.bounds.exactCenterX(), 0f)
                }
                recordingCanvas.clipRect(progressDrawable.bounds)
                progressDrawable.draw(recordingCanvas)
                recordingCanvas.restoreToCount(savedCanvas)

                recordingCanvas.drawOps.forEach {
                    it.rectCopy.offset(view.paddingLeft, view.paddingTop)
                    result += it
                }
                // Clear the ops so that the next call does not add these decorations again.
                recordingCanvas.drawOps.clear()
            }
        }
    }

    override fun getRole(view: View): SnapshotViewType {
        // Views that are not a ProgressBar fall back to PROGRESS.
        return if (view is ProgressBar && view.isIndeterminate) {
            SnapshotViewType.SPINNING_WHEEL
        } else {
            SnapshotViewType.PROGRESS
        }
    }

    // Capturable only when each drawable present is a plain drawable.
    final override fun isCapturable(view: View): Boolean {
        // A missing drawable does not block capture; only a present, non-plain drawable does.
        return if (super.isCapturable(view) && view is ProgressBar) {
            val indeterminateDrawable = view.indeterminateDrawable
            (indeterminateDrawable == null || indeterminateDrawable.isPlainDrawable) &&
                    view.progressDrawable.let { it == null || it.isPlainDrawable }
        } else {
            false
        }
    }
}
