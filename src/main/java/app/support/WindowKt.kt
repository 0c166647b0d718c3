package app.support

import android.view.WindowManager

/**
 * Whether the window dims what is behind it with a dim amount above zero.
 */
fun WindowManager.LayoutParams.isDimBehind(): Boolean = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND == WindowManager.LayoutParams.FLAG_DIM_BEHIND && dimAmount > 0
