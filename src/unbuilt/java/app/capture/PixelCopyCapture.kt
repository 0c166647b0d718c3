/*
 * Starts an asynchronous PixelCopy and coordinates with its completion through a shared Lock.
 * copyPixels locks the gate before the request and resets it afterwards. The finished listener,
 * dispatched on handler(), unlocks it. The Boolean result only says whether the request was sent,
 * not how the copy ended.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.view.PixelCopy
import android.view.Surface
import androidx.annotation.RequiresApi
import app.graphics.Lock

/**
 * Class implementing PixelCopy API capture
 *
 * Copies pixels of given surface into given bitmap
 */
class PixelCopyCapture : PixelCopyBase() {
    companion object {
        @RequiresApi(Build.VERSION_CODES.N)
        private fun onCopyFinished(container: PixelCopyCapture, copyResult: Int) {
            container.copyGate.unlock()
        }
    }

    private val copyGate = Lock()

    @RequiresApi(Build.VERSION_CODES.N)
    private val finishedListener: PixelCopy.OnPixelCopyFinishedListener = PixelCopy.OnPixelCopyFinishedListener { copyResult ->
        onCopyFinished(this, copyResult)
    }

    override fun copyPixels(surface: Surface, srcRect: Rect, bitmap: Bitmap): Boolean {
        // This stays true unless request throws IllegalArgumentException.
        var requestWasSent = true

        copyGate.lock() // block
        try {
            PixelCopy.request(surface, srcRect, bitmap, finishedListener, handler())
        } catch (e: IllegalArgumentException) {
            // surface does not provide valid pixel data
            requestWasSent = false
        }

        copyGate.reset()

        return requestWasSent
    }
}
