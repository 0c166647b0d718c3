/*
 * Reads display properties from views, mostly as thin wrappers. The drawn check reads a private
 * field by reflection and caches positive results in a view tag. A single top-level flag records
 * when that field cannot be read, after which every view counts as drawn.
 */
package replay.wireframe

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import app.support.FieldReader
import app.ui.viewtypes.R

internal inline fun View.canScroll(): Boolean =
    canScrollVertically(1) || canScrollVertically(-1) || canScrollHorizontally(1) || canScrollHorizontally(-1)

internal inline fun View.getElevation(): Float = elevation

/**
 * Before API 23 only a FrameLayout gives a foreground; from 23 on a null View foreground still
 * falls back to the FrameLayout one.
 */
internal inline fun View.getForeground(): Drawable? =
    (if (Build.VERSION.SDK_INT >= 23) foreground else null) ?: (this as? FrameLayout)?.foreground

/**
 * Maps RTL to 2 and every other value to 1.
 */
internal inline fun View.getLayoutDirectionCode(): Int =
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) 2 else 1

internal inline fun View.getZ(): Float = z

internal inline fun View.isDrawn(): Boolean {
    return if (privateFlagsUnavailable) {
        true
    } else {
        // Only true is cached in the tag, so a view found undrawn is checked again on the next
        // call, while a drawn view skips reflection.
        var isDrawn = getTag(R.id.sl_tag_is_drawn) as? Boolean
        if (isDrawn != true) {
            // A reflection failure or a non-Int value both reach the run block, which returns true
            // from isDrawn; otherwise the bit of value 32 in the field decides.
            isDrawn = try {
                (FieldReader.readField(this, "mPrivateFlags") as? Int)
            } catch (e: Throwable) {
                null
            }?.let { privateFlags: Int ->
                (privateFlags and 32).toLong() > 0
            } ?: run {
                // private flags can't be read, so every view counts as drawn from now on
                privateFlagsUnavailable = true
                return true
            }
            if (isDrawn == true) {
                setTag(R.id.sl_tag_is_drawn, isDrawn)
            }
        }
        isDrawn == true
    }
}

/**
 * Shared by every view; nothing in this file sets it back to false.
 */
var privateFlagsUnavailable: Boolean = false

internal var View.isInvisibleWireframe: Boolean
    get() = getTag(R.id.sl_tag_invisible_wireframe) == true
    set(value) = setTag(R.id.sl_tag_invisible_wireframe, value)
