/*
 * Converts a snapshot view to its JSON form through SnapshotJson.
 */
package app.ui.viewtypes

import app.definition.Snapshot
import replay.wireframe.SnapshotJson

private object NodeConverter : (Snapshot.Scene.Window2.Layer.SnapshotView) -> Any? {

    override fun invoke(view: Snapshot.Scene.Window2.Layer.SnapshotView): Any? {
        return SnapshotJson.elementToJson(view)
    }
}
