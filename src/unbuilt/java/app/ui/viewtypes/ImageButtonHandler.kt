/*
 * Extends ButtonHandler to target ImageButton. viewType is final and returns the non-null BUTTON,
 * so every subclass keeps that classification whatever the view.
 */
package app.ui.viewtypes

import android.view.View
import android.widget.ImageButton
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType

open class ImageButtonHandler() : ButtonHandler() {

	private val imageButtonClass: Class<*> = ImageButton::class.java

	override fun viewClass(): Class<*> {
		return imageButtonClass
	}

	final override fun viewType(view: View): SnapshotViewType {
		return SnapshotViewType.BUTTON
	}

}
