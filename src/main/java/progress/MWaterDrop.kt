package progress

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * Indeterminate loading indicator: a drop that falls into the middle and spreads out as a ring that
 * fades, over and over. A ProgressBar starts and stops it itself, because it is Animatable.
 */
class MWaterDrop : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F51B5") }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3F51B5")
        style = Paint.Style.STROKE
    }
    private var phase = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1400
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (size <= 0f) return
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        val dropRadius = size / 10f
        if (phase < 0.5f) {
            // First half: the drop falls from the top edge to the centre.
            val y = bounds.exactCenterY() - size / 2f + dropRadius + (size / 2f - dropRadius) * (phase * 2f)
            canvas.drawCircle(cx, y, dropRadius, paint)
        } else {
            // Second half: a ring spreads from the centre and fades out.
            val spread = (phase - 0.5f) * 2f
            ringPaint.strokeWidth = dropRadius / 2f
            ringPaint.alpha = ((1f - spread) * 255).toInt()
            canvas.drawCircle(cx, cy, dropRadius + (size / 2f - dropRadius) * spread, ringPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        ringPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
