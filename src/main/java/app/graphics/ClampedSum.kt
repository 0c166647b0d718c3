package app.graphics

object ClampedSum : (Float, Float) -> Float {
    /**
     * Adds two channel values; the sum is capped at 1f.
     */
    override fun invoke(p1: Float, p2: Float): Float =
        (p1 + p2).coerceAtMost(1f)
}
