package app.graphics

import qj.s_2

object ClampedSum : (Float, Float) -> Float {
    /**
     * Adds two channel values; the sum is passed to s_2.A with 1f.
     */
    override fun invoke(p1: Float, p2: Float): Float =
        s_2.A(p1 + p2, 1f)
}
