/*
 * True only at order 0 with a single color and a non-TEXT kind; for example, a GENERAL decoration
 * at order 0 with one color qualifies.
 */
package app.ui.viewtypes

import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration.DecorationKind

fun Decoration.isLeafNonTextNode(): Boolean {
	return order == 0 && colors.isSingle && kind != DecorationKind.TEXT
}
