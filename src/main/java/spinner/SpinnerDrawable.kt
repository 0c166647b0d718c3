/*
 * Draws an indeterminate spinner as a 270-degree arc whose start angle turns through 360 degrees
 * each second. The animator's update listener stores the angle and invalidates the drawable, and
 * draw reads that angle to paint the arc. The animator runs only through start, stop and
 * isRunning, which a host such as ProgressBar calls because the drawable is Animatable. Alpha and
 * colour filter go into the one Paint that draw uses.
 */
package spinner

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * Indeterminate spinner: an arc of the given colour that turns once a second. A ProgressBar starts
 * and stops it itself, because it is Animatable.
 */
class SpinnerDrawable(color: Int = Color.WHITE) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // The arc fits the shorter side and is centred. For bounds of 100x60, size is 60, stroke
        // is 6 and half is 24, so the arc box is 48 wide; the stroke reaches 27 from the centre,
        // within the 30 available.
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        // Empty or zero-sized bounds draw nothing.
        if (size <= 0f) return
        val stroke = size / 10f
        paint.strokeWidth = stroke
        val half = size / 2f - stroke
        arcBounds.set(
            bounds.exactCenterX() - half, bounds.exactCenterY() - half,
            bounds.exactCenterX() + half, bounds.exactCenterY() + half
        )
        canvas.drawArc(arcBounds, angle, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // The guard means a second start call does not restart the running animation from angle 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // Cancelling keeps the last angle, so a stopped spinner still draws its arc where it was.
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
