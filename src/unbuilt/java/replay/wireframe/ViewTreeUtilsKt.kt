package replay.wireframe

import app.definition.Snapshot
import app.definition.Snapshot.Scene
import app.definition.Snapshot.Scene.Window2.Layer

/**
 * Resets every [SnapshotView.lock] inside [layer]'s view tree. Returns `true` if at least one was found.
 */
fun hasFlaggedElement(layer: Layer): Boolean {
    var didFindFlaggedElement = false
    layer.forEachChildNode { element ->
        element.lock?.also {
            it.reset()
            didFindFlaggedElement = true
        }
    }
    return didFindFlaggedElement
}

/**
 * Runs [hasFlaggedElement] on every layer of every window in [scene]. Returns `true` if any layer had a lock.
 */
fun hasFlaggedLayer(scene: Scene): Boolean {
    var didFindFlaggedLayer = false
    scene.windows.forEach { window ->
        window.layers.forEach {
            // The result is recorded but the loop goes on, so every layer is reset even after the
            // first hit.
            if (hasFlaggedElement(it)) didFindFlaggedLayer = true
        }
    }
    return didFindFlaggedLayer
}

/**
 * Runs [hasFlaggedLayer] on every frame of [snapshot]. Returns `true` if any frame had a lock.
 */
fun hasFlaggedFrame(snapshot: Snapshot): Boolean {
    var didFindFlaggedFrame = false

    snapshot.frames.forEach {
        // The loop does not stop early, so locks are reset in every frame, not just up to the
        // first one found.
        if (hasFlaggedLayer(it)) didFindFlaggedFrame = true
    }
    return didFindFlaggedFrame
}
