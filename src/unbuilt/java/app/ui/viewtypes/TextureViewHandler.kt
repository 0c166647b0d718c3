/*
 * Extends ViewHandler directly, not ViewTypeHandler, and overrides all three shown methods itself.
 * It targets TextureView, returns TRAVERSE, and reports every instance as SURFACE.
 */
package app.ui.viewtypes

import android.view.TextureView
import android.view.View
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.handlers.ViewHandler

class TextureViewHandler : ViewHandler() {

	private val textureViewClass: Class<*> = TextureView::class.java

	override fun viewClass(): Class<*> {
		return textureViewClass
	}

	override fun traversalMode(view: View): TraversalMode {
		return TraversalMode.TRAVERSE
	}

	override fun viewType(view: View): SnapshotViewType? {
		return SnapshotViewType.SURFACE
	}

}
