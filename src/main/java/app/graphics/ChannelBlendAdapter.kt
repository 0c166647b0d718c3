/*
 * Applies a 0..1 float blend to 0..255 integer channels, truncating results.
 */
package app.graphics

class ChannelBlendAdapter(
    private val operation: (Float, Float) -> Float
) : (Int, Int) -> Int {
    override fun invoke(p1: Int, p2: Int): Int =
        (operation(p1 / 255f, p2 / 255f) * 255).toInt()
}
