package app.ui.viewtypes

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.CompoundButton
import app.support.FieldReader

/**
 * Returns the compound button's drawable, or null if neither the getter nor the field gives one.
 */
fun CompoundButton.getButtonDrawableOrFallback(): Drawable? {
	var drawable: Drawable? = null
	// The buttonDrawable getter exists only from API 23.
	if (Build.VERSION.SDK_INT >= 23) {
		drawable = this.buttonDrawable
	}
	// Falls back to the private field when the getter is unavailable or returns null
	if (drawable == null) {
		drawable = FieldReader.read(this, "mButtonDrawable") as Drawable?
	}
	return drawable
}
