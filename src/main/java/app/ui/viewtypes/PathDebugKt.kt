/*
 * Formats a path as text showing its bounding rectangle, computed into one file-level RectF that
 * each call overwrites.
 */
package app.ui.viewtypes

import android.graphics.Path
import android.graphics.RectF

private val bounds: RectF = RectF()

fun Path.describePath(): String {
	this.computeBounds(bounds, false)
	return "Path(bounds: ${bounds})"
}
