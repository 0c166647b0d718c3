/*
 * Walks wireframe node trees and summarises scenes. Node visits run pre-order depth first over
 * each layer's decorations, while the scene helpers derive a bounding rectangle from window sizes
 * and a timestamp from the first window.
 */
package replay.wireframe

import android.graphics.Rect
import app.definition.Snapshot.Scene

/** Visits [node] and then all of its descendants, depth first. */
private fun forEachNode(node: Scene.Window2.Layer.SnapshotView, action: (Scene.Window2.Layer.SnapshotView) -> Unit) {
    action(node)
    node.children?.let { children -> for (i in children.indices) forEachNode(children[i], action) }
}

/**
 * Does nothing when decorations is null.
 */
internal fun Scene.Window2.Layer.forEachChildNode(consumer: (Scene.Window2.Layer.SnapshotView) -> Unit) {
    decorations?.let { nodes -> for (i in nodes.indices) forEachNode(nodes[i], consumer) }
}

internal inline fun Scene.unionBounds(): Rect {
    val rect = Rect()
    // union on an empty Rect copies the first size, then grows to cover each later one;
    // (0,0,100,50) and (50,0,200,80) give (0,0,200,80).
    windows.let { list -> for (i in list.indices) rect.union(list[i].size) }
    return rect
}

/**
 * Throws NoSuchElementException when the scene has no windows.
 */
internal inline val Scene.timestamp: Long get() = windows.first().timestamp

internal inline fun Scene.Window2.Layer.allNodesPass(): Boolean {
    var isPassing = true
    // Visiting continues past the first failing node, since forEachChildNode has no early exit; a
    // layer without decorations counts as passing.
    forEachChildNode { if (!it.passes) isPassing = false }
    return isPassing
}
