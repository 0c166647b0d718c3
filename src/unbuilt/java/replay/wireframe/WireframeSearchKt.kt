/*
 * Searches wireframe snapshots for nodes by identity string. Single lookups walk decoration trees
 * depth first and stop at the first match. The collect functions append to a caller-supplied list
 * either the matching node itself or the chain of ancestors from a root down to it. Views are
 * matched by the identity FieldReader reports for them, against node identities or layer ids.
 */
package replay.wireframe

import android.view.View
import app.definition.Snapshot.Scene
import app.support.FieldReader

/**
 * Pre-order: a node is tested before its children, and an earlier sibling's whole subtree is
 * searched before later siblings, so the first match in that order wins.
 */
private fun findNodeByIdentity(
    nodes: List<Scene.Window2.Layer.SnapshotView>,
    identity: String
): Scene.Window2.Layer.SnapshotView? {
    nodes.forEach {
        if (it.identity == identity) return it
        val foundChild = it.children?.run { findNodeByIdentity(nodes = this, identity = identity) }
        if (foundChild != null) return foundChild
    }
    return null
}

/** Fills [result] with the chain of nodes leading to the node with [identity]; returns whether it was found. */
private fun collectPathTo(
    identity: String,
    nodes: List<Scene.Window2.Layer.SnapshotView>,
    result: MutableList<Scene.Window2.Layer.SnapshotView>
): Boolean {
    for (node in nodes) {
        if (node.identity == identity) {
            result.add(node)
            return true
        }
        val children = node.children
        if (children != null) {
            // The node is pushed before descending and popped if the search below fails, so on
            // true result holds exactly the path; finding C under A then B leaves [A, B, C].
            result.add(node)
            if (collectPathTo(identity = identity, nodes = children, result = result)) {
                return true
            }
            result.removeLast()
        }
    }
    return false
}

/**
 * Returns null when the layer has no decorations or no node carries the view's identity.
 */
internal fun Scene.Window2.Layer.findAttributeNodeForView(view: View): Scene.Window2.Layer.SnapshotView? =
    decorations?.run { findNodeByIdentity(nodes = this, identity = FieldReader.identityOf(view)) }

internal fun Scene.Window2.Layer.SnapshotView.collectMatches(
    identity: String,
    result: MutableList<Scene.Window2.Layer.SnapshotView> = mutableListOf()
): List<Scene.Window2.Layer.SnapshotView> {
    // A matching receiver alone is added; otherwise at most one path, to the first match below, is
    // appended, and the receiver is not part of it.
    if (identity == this.identity) {
        result.add(this)
    } else if (children != null) {
        collectPathTo(identity, children, result)
    }
    return result
}

/**
 * Every top-level decoration of every layer in every window is searched, so one shared result can
 * receive several paths back to back; a root without a match adds nothing.
 */
internal fun Scene.collectMatchesInFrames(
    identity: String,
    result: MutableList<Scene.Window2.Layer.SnapshotView> = mutableListOf()
): List<Scene.Window2.Layer.SnapshotView> {
    windows.forEach { window ->
        window.layers.forEach { wireframe ->
            wireframe.decorations?.forEach { view ->
                view.collectMatches(identity, result)
            }
        }
    }
    return result
}


/**
 * Compares layer ids only, not nodes inside layers, returning the first layer in window-then-layer
 * order whose id equals the view's identity.
 */
internal inline fun Scene.findWireframeForView(view: View): Scene.Window2.Layer? {
    val target = FieldReader.identityOf(view)
    repeat(windows.size) { windowIndex ->
        repeat(windows[windowIndex].layers.size) { wireframeIndex ->
            val id = windows[windowIndex].layers[wireframeIndex].id
            if (id == target) {
                // repeat is inline, so this return leaves the whole function and ends both loops.
                return windows[windowIndex].layers[wireframeIndex]
            }
        }
    }
    return null
}
