/*
 * Estimates the colors of a drawable over a rect. Containers and wrappers are first reduced to
 * their active content. Color drawables are drawn into one pixel, and bitmap drawables go straight
 * to BitmapColorCache. Other drawables are rendered scaled down into a small reused bitmap and
 * then sampled. The bitmaps and canvas are shared by every call.
 */
package app.ui.viewtypes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import app.graphics.Colors

internal object DrawableBitmaps {
    private val canvas = HardwareBitmapCanvas()
    private val pixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private val generalBitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888)
    private val generalFallbackBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    fun sampleColors(
        drawable: Drawable,
        rect: Rect,
    ): Colors? = TimingState.track {
        // A container with no current drawable, or a wrapper with no inner one, gives empty
        // colors.
        val content = unwrapDrawable(drawable) ?: return Colors.EMPTY

        if (content is ColorDrawable) {
            // Clears the pixel, then shifts the canvas so the top-left of the drawable's bounds
            // lands on pixel 0,0.
            pixelBitmap.setPixel(0, 0, 0)
            canvas.setBitmap(pixelBitmap)
            val drawBounds = content.bounds
            val saveCount = canvas.save()
            canvas.translate(-drawBounds.left, -drawBounds.top)
            content.draw(canvas)
            canvas.restoreToCount(saveCount)
            return Colors(pixelBitmap.getPixel(0, 0))
        } else if (content is BitmapDrawable) {
            val bitmap = content.bitmap ?: return Colors.EMPTY
            // Samples the whole bitmap, centered and doubled, with the drawable's paint applied.
            return BitmapColorCache.getColors(bitmap, 0, 0, bitmap.width, bitmap.height, true, content.paint, true)
        }

        // Gradients, and layer stacks made only of gradients or mask layers, are sampled centered.
        val shouldCenter = if (content is GradientDrawable) {
            true
        } else if (content is LayerDrawable) {
            (0 until content.numberOfLayers).all {
                content.getId(it) == android.R.id.mask || content.getDrawable(it) is GradientDrawable
            }
        } else {
            false
        }
        // The 10 by 10 bitmap is used when the 6 by 6 result is not valid.
        return drawScaled(content, rect, generalBitmap, shouldCenter).takeIf { it.isValid }
            ?: drawScaled(content, rect, generalFallbackBitmap, shouldCenter)
    }

    private fun drawScaled(
        drawable: Drawable,
        rect: Rect,
        outputBitmap: Bitmap,
        center: Boolean,
    ): Colors {
        var sampleWidth = outputBitmap.width.toFloat()
        var sampleHeight = outputBitmap.width.toFloat()
        val originalWidth = rect.width()
        val originalHeight = rect.height()
        // The longer side of the rect fills the bitmap. For example, a 120 by 60 rect on the
        // 6-pixel bitmap gives a 6 by 3 sample and a scale of 0.05.
        if (originalWidth > originalHeight) {
            sampleHeight = (sampleWidth / originalWidth * originalHeight).coerceAtLeast(1f)
        } else {
            sampleWidth = (sampleHeight / originalHeight * originalWidth).coerceAtLeast(1f)
        }

        val scaleX = sampleWidth / originalWidth
        val scaleY = sampleHeight / originalHeight

        outputBitmap.eraseColor(Color.TRANSPARENT)
        // From O onward the shared hardware-capable canvas is used. Older versions draw through a
        // new software Canvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val saveCount = canvas.save()
            canvas.setBitmap(outputBitmap)
            canvas.scale(scaleX, scaleY)
            canvas.translate(-rect.left, -rect.top)
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            val softCanvas = Canvas()
            softCanvas.setBitmap(outputBitmap)
            softCanvas.scale(scaleX, scaleY)
            softCanvas.translate(-rect.left, -rect.top)
            drawable.draw(softCanvas)
        }

        return BitmapColorCache.getColors(outputBitmap, 0, 0, sampleWidth.toInt(), sampleHeight.toInt(), false, null, center)
    }

    /**
     * Unwraps recursively, so nested containers and wrappers resolve to the innermost drawable.
     * DrawableWrapper exists only from M.
     */
    private fun unwrapDrawable(drawable: Drawable): Drawable? = when {
        drawable is DrawableContainer -> drawable.current?.let { unwrapDrawable(it) } ?: return null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is DrawableWrapper -> drawable.drawable?.let { unwrapDrawable(it) } ?: return null
        else -> drawable
    }
}
