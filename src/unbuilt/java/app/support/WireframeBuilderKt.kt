package app.support

import app.graphics.CaptureListener

/**
 * Creates a [CaptureListener] for [capture], hands it to [block] and then finishes it.
 */
fun buildStats(capture: Int, block: (CaptureListener) -> Unit) {
    val captureStats = CaptureListener(capture)

    block(captureStats)

    // Skipped if block throws, so a failed capture is never finished.
    captureStats.finish()
}
