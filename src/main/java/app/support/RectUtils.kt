/*
 * Rounds each edge by adding 0.5 and truncating: 1.5 becomes 2, 1.4 becomes 1, and -1.6 becomes
 * -1.
 */
package app.support

import android.graphics.Rect
import android.graphics.RectF

fun RectF.toRect() = Rect((left + 0.5F).toInt(), (top + 0.5F).toInt(), (right + 0.5F).toInt(), (bottom + 0.5F).toInt())
