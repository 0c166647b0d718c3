/*
 * Lets bitmaps whose config is HARDWARE be drawn on this canvas by giving each draw call a
 * software copy, since a software-backed Canvas does not accept hardware bitmaps. Each shown
 * override sends its bitmap through copyHardwareBitmap, then passes the result with all other
 * arguments unchanged to the matching Canvas method. Other bitmaps pass through as the same
 * object, so the copy costs only apply to hardware bitmaps.
 */
package app.ui.viewtypes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build

class HardwareBitmapCanvas : Canvas() {

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        super.drawBitmap(copyHardwareBitmap(bitmap), left, top, paint)
    }

    override fun drawBitmapMesh(
        bitmap: Bitmap,
        meshWidth: Int,
        meshHeight: Int,
        verts: FloatArray,
        vertOffset: Int,
        colors: IntArray?,
        colorOffset: Int,
        paint: Paint?
    ) {
        super.drawBitmapMesh(
            copyHardwareBitmap(bitmap),
            meshWidth,
            meshHeight,
            verts,
            vertOffset,
            colors,
            colorOffset,
            paint
        )
    }

    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        super.drawBitmap(copyHardwareBitmap(bitmap), matrix, paint)
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        super.drawBitmap(copyHardwareBitmap(bitmap), src, dst, paint)
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        super.drawBitmap(copyHardwareBitmap(bitmap), src, dst, paint)
    }

    companion object {
        // Hardware bitmaps are copied into an ARGB_8888 bitmap before drawing
        fun copyHardwareBitmap(bitmap: Bitmap): Bitmap {
            // Bitmap.Config.HARDWARE exists only from API 26, so the config is read only there;
            // below API 26 every bitmap is returned as is.
            return if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.HARDWARE) {
                // A new immutable ARGB_8888 bitmap is made on every draw call and is not cached.
                bitmap.copy(Bitmap.Config.ARGB_8888, false)
            } else {
                bitmap
            }
        }
    }

}
