/*
 * Context helpers. One looks up a resource id by name once and caches it for the whole process;
 * the other casts the window service to WindowManager.
 */
package app.support

import android.content.Context
import android.view.WindowManager

// 0 means "not resolved yet"; null means the lookup failed
private var cachedTagId: Int? = 0

fun Context.getSpecialEffectsTagId(): Int? {
    // Only the first call does the lookup. A failed lookup caches null, which is not 0, so it is
    // never retried.
    if (cachedTagId == 0) {
        cachedTagId = runCatching {
            resources.getTypedValue("$packageName:id/special_effects_controller_view_tag").resourceId
        }.getOrNull()
    }
    return cachedTagId
}

fun Context.getWindowManager() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
