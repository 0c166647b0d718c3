/*
 * Draws one SurfaceView with its entry's params through the capturer's view drawer, adds to the
 * surface count and elapsed nanoseconds in CaptureStats, then notifies the listener.
 */
package app.capture

import android.view.SurfaceView
import app.graphics.CaptureListener

/**
 * () -> Unit function which draws a [SurfaceEntry]
 */
internal class DrawSurfaceAction(
    private val listener: CaptureListener,
    private val capturer: ScreenCapturer,
    private val surfaceView: SurfaceView,
    private val params: SurfaceEntry
) : () -> Unit {
    override fun invoke() {
        CaptureStats.surfaceCount++
        val timeStart = System.nanoTime()
        // The elapsed time is added in finally, so a draw that throws still counts, but the
        // exception then skips onDrawn.
        try {
            capturer.viewDrawer.drawSurface(
                surfaceView,
                params.params
            )
        } finally {
            val timeEnd = System.nanoTime()
            val delta = timeEnd - timeStart
            CaptureStats.surfaceNanos += delta
        }
        listener.onDrawn()
    }
}
