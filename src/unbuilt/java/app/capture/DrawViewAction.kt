/*
 * Draws one View with its entry's bounds, transform and params through the capturer's view drawer,
 * adds to the view count and elapsed nanoseconds in CaptureStats, then notifies the listener.
 */
package app.capture

import android.view.View
import app.graphics.CaptureListener

/**
 * () -> Unit function which draws a [ViewEntry]
 */
internal class DrawViewAction(
    private val listener: CaptureListener,
    private val capturer: ScreenCapturer,
    private val view: View,
    private val params: ViewEntry
) : () -> Unit {
    override fun invoke() {
        CaptureStats.viewCount++
        val timeStart = System.nanoTime()
        try {
            capturer.viewDrawer.drawView(
                view,
                params.bounds,
                params.transform,
                params.params
            )
        } finally {
            // The nanoTime delta is recorded even when drawing throws, but in that case onDrawn is
            // never reached.
            val timeEnd = System.nanoTime()
            val delta = timeEnd - timeStart
            CaptureStats.viewNanos += delta
        }
        listener.onDrawn()
    }
}
