package app.capture

import android.graphics.Rect

/**
 * Applies an offset and draws to the [ScreenCapturer.canvas]
 */
internal class OffsetRectDrawer(
    val offsetX: Int,
    val offsetY: Int,
    val capturer: ScreenCapturer
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        // This moves the caller's Rect in place, so each Rect must be passed only once.
        rect.offset(
            offsetX, offsetY
        )
        capturer.canvas.drawRect(rect, capturer.paint)
    }
}
