/*
 * Gives each PorterDuff.Mode one PorterDuffXfermode that is created once and reused, so setting a
 * blend mode on a Paint does not allocate a new xfermode each time. The private fields are created
 * together when this file's top-level members are first used, and xfermodeFor is the only way to
 * reach them from outside. Repeated calls for the same mode always return the identical object.
 */
package app.ui.viewtypes

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

// Shared xfermode instances, one per PorterDuff mode

private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

private val srcMode = PorterDuffXfermode(PorterDuff.Mode.SRC)

private val dstMode = PorterDuffXfermode(PorterDuff.Mode.DST)

private val srcOverMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

private val dstOverMode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

private val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

private val dstInMode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

private val srcOutMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

private val dstOutMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

private val srcAtopMode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

private val dstAtopMode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

private val xorMode = PorterDuffXfermode(PorterDuff.Mode.XOR)

private val darkenMode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)

private val lightenMode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)

private val multiplyMode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)

private val screenMode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)

private val addMode = PorterDuffXfermode(PorterDuff.Mode.ADD)

private val overlayMode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)

/**
 * Maps the receiver mode to its cached instance; for example, PorterDuff.Mode.SRC_IN.xfermodeFor()
 * returns srcInMode on every call.
 */
fun PorterDuff.Mode.xfermodeFor(): PorterDuffXfermode {
	// The when has no else branch, so as an expression it compiles only while it names every
	// PorterDuff.Mode constant; adding a mode needs both a cached field and a branch.
	return when (this) {
		PorterDuff.Mode.CLEAR -> clearMode
		PorterDuff.Mode.SRC -> srcMode
		PorterDuff.Mode.DST -> dstMode
		PorterDuff.Mode.SRC_OVER -> srcOverMode
		PorterDuff.Mode.DST_OVER -> dstOverMode
		PorterDuff.Mode.SRC_IN -> srcInMode
		PorterDuff.Mode.DST_IN -> dstInMode
		PorterDuff.Mode.SRC_OUT -> srcOutMode
		PorterDuff.Mode.DST_OUT -> dstOutMode
		PorterDuff.Mode.SRC_ATOP -> srcAtopMode
		PorterDuff.Mode.DST_ATOP -> dstAtopMode
		PorterDuff.Mode.XOR -> xorMode
		PorterDuff.Mode.DARKEN -> darkenMode
		PorterDuff.Mode.LIGHTEN -> lightenMode
		PorterDuff.Mode.MULTIPLY -> multiplyMode
		PorterDuff.Mode.SCREEN -> screenMode
		PorterDuff.Mode.ADD -> addMode
		PorterDuff.Mode.OVERLAY -> overlayMode
	}
}
