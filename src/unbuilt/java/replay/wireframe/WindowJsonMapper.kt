/*
 * Wraps windowToJson as a function object so that sceneToJson can map windows.
 */
package replay.wireframe

import app.definition.Snapshot.Scene.Window2
import org.json.JSONObject

object WindowJsonMapper : (Window2) -> JSONObject {
    override fun invoke(window: Window2): JSONObject = windowToJson(window)
}
