/*
 * Wraps sceneToJson as a function object so that snapshotToJson can map frames.
 */
package replay.wireframe

import app.definition.Snapshot.Scene
import org.json.JSONObject

object FrameJsonMapper : (Scene) -> JSONObject {
    override fun invoke(scene: Scene): JSONObject = sceneToJson(scene)
}
