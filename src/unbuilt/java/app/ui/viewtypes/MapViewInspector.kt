/*
 * Handles the Google Maps MapView, located by class name through ReflectionLookup, giving every
 * matched view the MAP role, whatever its state, and the TRAVERSE traversal mode.
 */
package app.ui.viewtypes

import android.view.View
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.support.ReflectionLookup
import handlers.ViewHandler

class MapViewInspector : ViewHandler() {
    // Map View - com.google.android.gms.maps.MapView
    val mapViewClass = ReflectionLookup.toClassOrNull("com.google.android.gms.maps.MapView")

    override fun traversalMode(view: View) = TraversalMode.TRAVERSE

    override val viewClass get() = mapViewClass

    override fun getRole(view: View) = SnapshotViewType.MAP
}
