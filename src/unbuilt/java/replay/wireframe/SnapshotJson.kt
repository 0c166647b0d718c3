/*
 * Converts a snapshot tree into org.json objects, with one function for each level: snapshot,
 * frames, windows, layers, views and decorations, plus rectToJson for geometry. Child lists go
 * through toJsonArray, either with a lambda or with the mapper objects. toJsonArray returns null
 * for an empty list. Many fields are put as null when they hold a default value, and org.json's
 * put with a null value removes the key. So empty lists and default values are left out of the
 * output instead of being written as null.
 */
@file:JvmName("SnapshotJson")

package replay.wireframe

import android.graphics.Rect
import app.definition.Snapshot
import app.definition.Snapshot.Scene
import app.definition.Snapshot.Scene.Window2
import app.definition.Snapshot.Scene.Window2.Layer
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration.DecorationKind
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration.NodeTheme.NodeThemeMode
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.definition.Snapshot.Scene.Window2.Orientation
import app.definition.Snapshot.Scene.Window2.WindowType
import app.support.formatHexColor
import org.json.JSONArray
import org.json.JSONObject

// Maps every item to a JSON object; an empty list gives null so the field is left out.
fun <T> List<T>.toJsonArray(mapper: (T) -> JSONObject): JSONArray? =
    takeIf { it.isNotEmpty() }?.let { JSONArray(it.map(mapper)) }

/**
 * Writes the top-left corner and the size, not right and bottom. For example, Rect(10, 20, 50, 80)
 * gives x=10, y=20, w=40, h=60.
 */
fun rectToJson(rect: Rect): JSONObject =
    JSONObject()
        .put("x", rect.left)
        .put("y", rect.top)
        .put("w", rect.width())
        .put("h", rect.height())

/**
 * A GENERAL kind, a zero radius, a missing clip rect or a missing theme each put null, so those
 * keys are left out. The colors are always written, even when the grid is empty.
 */
fun decorationToJson(d: Decoration): JSONObject =
    JSONObject()
        .put("type", when (d.kind) {
            DecorationKind.GENERAL -> null
            DecorationKind.TEXT -> "text"
        })
        .put("colors", JSONArray().apply {
            // The outer array runs over x and the inner arrays over y. A grid 2 wide and 3 tall
            // gives two inner arrays, each holding three hex strings.
            for (x in 0 until d.colors.width) {
                put(JSONArray().apply {
                    for (y in 0 until d.colors.height) {
                        put(formatHexColor(d.colors.getColorAt(x, y)))
                    }
                })
            }
        })
        .put("radius", d.radius.takeIf { it != 0 })
        .put("rect", rectToJson(d.rect))
        .put("clipRect", d.clipRect?.let(::rectToJson))
        .put("flags", d.nodeTheme?.let { nt ->
            JSONObject().put("shadow", when (nt.mode) {
                // Any other mode puts null for shadow, so flags becomes an empty object whenever a
                // theme is present.
                NodeThemeMode.LIGHT -> "light"
                NodeThemeMode.DARK -> "dark"
                else -> null
            })
        })

/**
 * Recurses through subviews, so the JSON nests exactly as deep as the view tree. focus is written
 * only when true, and alpha only when it is not exactly 1.0. Empty skeleton, foreground skeleton
 * and subview lists are left out.
 */
fun elementToJson(view: SnapshotView): JSONObject =
    JSONObject()
        .put("id", view.id)
        .put("name", view.name)
        .put("typename", view.typeName)
        .put("rect", rectToJson(view.rect))
        .put("type", when (view.type) {
            // Each view type maps to a fixed integer code from 1 to 19. A null type leaves the key
            // out.
            SnapshotViewType.TEXT -> 1
            SnapshotViewType.IMAGE -> 2
            SnapshotViewType.AREA -> 3
            SnapshotViewType.DIMMING -> 4
            SnapshotViewType.VISUAL_EFFECT -> 5
            SnapshotViewType.WEB_VIEW -> 6
            SnapshotViewType.MAP -> 7
            SnapshotViewType.TAP_BAR -> 8
            SnapshotViewType.POPOVER -> 9
            SnapshotViewType.DATE_PICKER -> 10
            SnapshotViewType.TIME_PICKER -> 11
            SnapshotViewType.PROGRESS -> 12
            SnapshotViewType.SPINNING_WHEEL -> 13
            SnapshotViewType.VIDEO -> 14
            SnapshotViewType.SURFACE -> 15
            SnapshotViewType.BUTTON -> 16
            SnapshotViewType.SPINNER -> 17
            SnapshotViewType.AD -> 18
            SnapshotViewType.CHIP -> 19
            null -> null
        })
        .put("focus", view.isFocused.takeIf { it })
        .put("offset", view.offset?.let { JSONObject().put("x", it.x).put("y", it.y) })
        .put("alpha", if (view.alpha == 1.0f) null else view.alpha)
        .put("skeletons", view.skeletons?.toJsonArray { decorationToJson(it) })
        .put("foregroundSkeletons", view.foregroundSkeletons?.toJsonArray { decorationToJson(it) })
        .put("subviews", view.subviews?.toJsonArray { elementToJson(it) })

/**
 * A layer writes only its own skeletons, not foreground ones. Its views are serialized through
 * elementToJson.
 */
fun layerToJson(l: Layer): JSONObject =
    JSONObject()
        .put("id", l.id)
        .put("rect", rectToJson(l.rect))
        .put("skeletons", l.skeletons?.toJsonArray { decorationToJson(it) })
        .put("subviews", l.subviews?.toJsonArray { elementToJson(it) })

/**
 * Orientation is written as a code from 0 to 3, and any other value leaves the key out. The layer
 * array is stored under the key "windows".
 */
fun windowToJson(w: Window2): JSONObject =
    JSONObject()
        .put("id", w.id)
        .put("time", w.time)
        .put("rect", rectToJson(w.rect))
        .put("orientation", when (w.orientation) {
            Orientation.PORTRAIT -> 0
            Orientation.PORTRAIT_REVERSED -> 1
            Orientation.LANDSCAPE -> 2
            Orientation.LANDSCAPE_REVERSED -> 3
            else -> null
        })
        .put("type", when (w.type) {
            WindowType.DEVICE -> 0
            WindowType.MIRRORED -> 1
            WindowType.CONNECTED -> 2
        })
        .put("windows", w.layers.toJsonArray(LayerJsonMapper))

/**
 * Each window goes through WindowJsonMapper under the key "scenes". A scene with no windows gives
 * an empty object.
 */
fun sceneToJson(scene: Scene): JSONObject =
    JSONObject().put("scenes", scene.windows.toJsonArray(WindowJsonMapper))

// Convenience: full snapshot.
fun snapshotToJson(snapshot: Snapshot): JSONObject =
    JSONObject()
        .put("version", snapshot.version)
        .put("frames", snapshot.frames.toJsonArray(FrameJsonMapper))
