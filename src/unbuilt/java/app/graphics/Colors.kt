/*
 * Holds a width-by-height grid of ARGB ints in one row-major array, with alpha checks, per-pixel
 * transforms and blending with one color. Transforms build a new Colors from a copy of the array,
 * while set writes into this one. The single-color constructor makes a 1x1 grid. Equality and
 * hashing compare the dimensions and the array contents.
 */
package app.graphics

import android.graphics.Color
import app.support.alpha
import app.support.appendChar
import app.support.appendText
import app.support.blue
import app.support.formatHexColor
import app.support.green
import app.support.red

class Colors(val width: Int, val height: Int, vararg val colors: Int = IntArray(height * width)) : Iterable<Int> {

    constructor(color: Int) : this(1, 1, color)

    init {
        // A 3x2 grid needs exactly 6 colors; if no colors are passed, the default array is
        // zero-filled and already has the right size.
        require(colors.size == height * width) { "Wrong colors size" }
    }

    /**
     * Stops at the first pixel whose alpha is above 21.
     */
    val hasVisible get() = any { alpha(it) > 21 }

    val hasMultiple get() = colors.size > 1

    val allOpaque get() = all { alpha(it) == 255 }

    val isSingle get() = colors.size == 1

    val hasNonTransparent get() = any { alpha(it) != 0 }

    operator fun get(index: Int): Int {
        return colors[index]
    }

    operator fun get(x: Int, y: Int): Int {
        // Row-major indexing: with width 4, (1, 2) reads index 4 * 2 + 1 = 9.
        return colors[width * y + x]
    }

    /**
     * combine applies the blend to each channel separately, pairing this pixel's channel with the
     * given color's channel.
     */
    fun blendWith(color: Int) = map { combine(it, color, DefaultBlend) }

    fun blendWithMode(color: Int) = map { combine(it, color, ModeBlend) }

    operator fun set(index: Int, value: Int) {
        colors[index] = value
    }

    operator fun set(x: Int, y: Int, color: Int) {
        colors[width * y + x] = color
    }

    fun map(transform: (Int) -> Int): Colors {
        // Copying the array leaves this instance unchanged.
        val other = Colors(width, height, *colors.copyOf())
        for (i in other.colors.indices) {
            other.colors[i] = transform(other.colors[i])
        }
        return other
    }

    fun scaleAlpha(by: Float) = map {
        // Alpha is scaled and truncated while RGB is kept, so alpha 200 scaled by 0.5 becomes 100.
        Color.argb((alpha(it) * by).toInt(), red(it), green(it), blue(it))
    }

    fun all(predicate: (Int) -> Boolean): Boolean {
        for (color in colors) {
            if (!predicate(color)) {
                return false
            }
        }
        return true
    }

    fun any(predicate: (Int) -> Boolean): Boolean {
        for (color in colors) {
            if (predicate(color)) {
                return true
            }
        }
        return false
    }

    // Applies block to each ARGB channel pair of the two colors
    private fun combine(first: Int, second: Int, block: (Int, Int) -> Int) =
        Color.argb(block(alpha(first), alpha(second)), block(red(first), red(second)), block(green(first), green(second)), block(blue(first), blue(second)))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Colors) return false
        return width == other.width && height == other.height && colors.contentEquals(other.colors)
    }

    override fun hashCode(): Int {
        // Hashes the same three things that equals compares.
        return (colors.contentHashCode() * 31 + width) * 31 + height
    }

    override fun iterator(): Iterator<Int> {
        return object : Iterator<Int> {
            var index = 0

            override fun hasNext() = index < colors.size

            override fun next() = colors[index++]
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.appendChar('[')
        // Prints each row as a bracketed list, so a 2x1 grid prints as [[a, b]].
        for (y in 0 until height) {
            builder.appendChar('[')
            for (x in 0 until width) {
                builder.appendText(formatHexColor(get(x, y)))
                if (x != width - 1) {
                    builder.appendText(", ")
                }
            }
            builder.appendChar(']')
            if (y != height - 1) {
                builder.appendText(", ")
            }
        }
        builder.appendChar(']')
        return "Colors(width: $width, height: $height, colors: $builder)"
    }

    companion object {
        /**
         * A 1x1 grid holding color 0, built through the single-color constructor.
         */
        val EMPTY = Colors(0)
    }
}
