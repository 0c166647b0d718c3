/*
 * Wraps layerToJson as a function object so that windowToJson can map layers.
 */
package replay.wireframe

import app.definition.Snapshot.Scene.Window2.Layer
import org.json.JSONObject

object LayerJsonMapper : (Layer) -> JSONObject {
    override fun invoke(layer: Layer): JSONObject = layerToJson(layer)
}
