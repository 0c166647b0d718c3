package app.capture

import android.view.SurfaceView
import android.view.View
import app.util.addView

internal class SurfaceViewDrawer(val capturer: ScreenCapturer) : (View) -> Unit {

    override fun invoke(view: View) {
        if ((view !is SurfaceView)) {
            return
        }
        // Invalid or zero-size surfaces are skipped, since nothing can be read from them.
        if (view.holder.surface.isValid && view.width > 0 && view.height > 0) {
            // Only surfaces that are valid and have a non-empty size are collected.
            addView(capturer.views, view)
        }
    }
}
