package app.support

import android.graphics.Bitmap

/**
 * Create a copy of this bitmap.
 * @return `null` if the copy failed or ran out of memory.
 */
fun Bitmap.copyBitmap(config: Bitmap.Config = this.config, isMutable: Boolean = true): Bitmap? = try {
    // Only an OutOfMemoryError becomes null; a null result from copy itself is passed through as
    // is.
    copy(config, isMutable)
} catch (_: OutOfMemoryError) {
    null
}

fun Bitmap.pixelAt(x: Int, y: Int): Int = getPixel(x, y)
