package replay.wireframe

import android.graphics.Rect
import app.definition.Snapshot.Scene.Window2.Layer
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView
import app.graphics.Region2

/**
 * Get the region of the views in this layer named like [candidate].skeletonName, clipped to the layer's rect.
 * Returns `emptyList` when the layer has no subviews.
 */
fun Layer.collectSkeletons(candidate: SnapshotView, scratch: Region2): List<Rect> {
    val direct = subviews ?: return emptyList()
    // The region is shared between calls, so it must be emptied before each collection.
    scratch.clear()
    direct.collectMatching(candidate.skeletonName, scratch)
    scratch.keepIntersecting(rect)
    // This reads the region after clipping, so the caller gets only the parts inside the layer.
    return scratch.rectangles
}

/**
 * Adds to [scratch] the rects of the views named [name] (nested ones clipped to their parent) and
 * subtracts the flagged skeletons of the views passed on the way. Returns `true` if any view matched.
 */
fun List<SnapshotView>.collectMatching(name: String, scratch: Region2): Boolean {
    var hasAny = false
    forEach { match: SnapshotView ->
        val skeletons = match.skeletons
        // Subtracting from an empty region changes nothing, so this step is skipped until
        // something has been added.
        if (skeletons != null && scratch.isNotEmpty()) {
            for (j in 0 until skeletons.size) {
                val skel = skeletons[j]
                // Only flagged skeletons cut holes, and only in areas added by earlier siblings or
                // ancestors.
                if (skel.isFlagged) scratch.subtract(skel.rect)
            }
        }
        val fgSkeletons = match.foregroundSkeletons
        if (fgSkeletons != null && scratch.isNotEmpty()) {
            for (j in 0 until fgSkeletons.size) {
                val fg = fgSkeletons[j]
                if (fg.isFlagged) scratch.subtract(fg.rect)
            }
        }
        // A matching view adds its whole rect and its subviews are not searched.
        if (match.skeletonName == name) {
            scratch.add(match.rect)
            hasAny = true
        } else {
            val subviews = match.subviews
            // Areas added earlier that lie outside this view are kept aside so the clipping below
            // only trims what these subviews add.
            val outside = Region2()
            if (subviews != null) {
                scratch.rectangles.forEach { outside.add(it) }
                outside.subtract(match.rect)
            }
            if (subviews != null && subviews.collectMatching(name, scratch)) {
                scratch.keepIntersecting(match.rect)
                outside.rectangles.forEach { scratch.add(it) }
                hasAny = true
            }
        }
    }
    return hasAny
}

/**
 * Returns a map from the skeleton name of each view in this layer that has one to its rects.
 */
fun Layer.skeletonRectsByName(): Map<String, List<Rect>> {
    val result = HashMap<String, List<Rect>>()
    if (subviews == null) return result
    // One region is reused for every candidate to avoid a new one each time.
    val scratch = Region2()
    forEachChildNode { candidate ->
        if (candidate.hasSkeletonName) {
            // The list is copied because the region's rects change on the next call. Views sharing
            // a name overwrite each other, and the last one wins.
            result[candidate.skeletonName] = collectSkeletons(candidate, scratch).toList()
        }
    }
    return result
}
