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
import kotlin.math.abs

/**
 * Indeterminate loading indicator: three dots in a row that grow and shrink one after the other.
 * A ProgressBar starts and stops it itself, because it is Animatable.
 */
class LoadingIndicatorDrawable : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.parseColor("#FF9800") }
    private var phase = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        if (width <= 0f || bounds.height() <= 0) return
        val maxRadius = minOf(width / 6f, bounds.height() / 2f)
        for (i in 0 until 3) {
            // Each dot is a third of the cycle behind the one before it.
            val dotPhase = (phase + 1f - i / 3f) % 1f
            val scale = 1f - abs(dotPhase * 2f - 1f)
            val cx = bounds.left + width * (2 * i + 1) / 6f
            canvas.drawCircle(cx, bounds.exactCenterY(), maxRadius * (0.3f + 0.7f * scale), paint)
        }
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
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
