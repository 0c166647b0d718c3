/*
 * Converts between dp and pixels using the system display density, and runs a block only from a
 * minimum SDK level.
 */
package app.graphics

import android.content.res.Resources
import android.os.Build

val density = Resources.getSystem().displayMetrics.density

fun Float.dpToPx() = (this * density + 0.5f).toInt()

fun Float.dpToPxFloat() = this * density

fun Int.pxToDp() = this / density

fun <T> runIfSdkAtLeast(sdk: Int, block: () -> T) = if (Build.VERSION.SDK_INT >= sdk) block() else null
