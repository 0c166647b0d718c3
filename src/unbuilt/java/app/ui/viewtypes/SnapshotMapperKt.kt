/*
 * Converts a layout Element tree and its Shape entries into SnapshotView and Decoration records.
 * mapView starts the recursion, and mapViewWithParent maps each element, turns its shapes and
 * overlays into decorations through mapNode, and recurses into children. Along the way it builds a
 * slash-separated path from the ids, and null kinds, flags and alpha are given defaults.
 */
package app.ui.viewtypes

import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration.DecorationKind
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.SnapshotViewType
import app.layout.LayoutNode.Element
import app.layout.LayoutNode.Element.Shape
import app.support.FieldReader

/**
 * A null kind becomes GENERAL, and the when must be exhaustive, so its branches cover every
 * ShapeKind value. A theme is mapped only when present, and a present theme with a null mode keeps
 * a null mode.
 */
fun Shape.mapNode(): Decoration =
	Decoration(
		kind = when (kind) {
			null -> DecorationKind.GENERAL
			Shape.ShapeKind.TEXT -> DecorationKind.TEXT
		},
		colors = colors,
		order = order,
		bounds = bounds,
		null,
		theme = theme?.let {
			Decoration.NodeTheme(
				mode = when (it.mode) {
					null -> null
					Shape.ShapeTheme.ThemeMode.LIGHT -> Decoration.NodeTheme.NodeThemeMode.LIGHT
					Shape.ShapeTheme.ThemeMode.DARK -> Decoration.NodeTheme.NodeThemeMode.DARK
				}
			)
		},
		visible = visible
	)

/**
 * Starts with an empty parent path, so a root with id a gets path /a and its child b gets /a/b.
 */
fun Element.mapView(): SnapshotView =
	this.mapViewWithParent(parentPath = "")

/**
 * Null enabled and clickable become false and null alpha becomes 1f, while isVisible is always
 * true. Null shapes, overlays or children stay null instead of empty lists.
 */
fun Element.mapViewWithParent(parentPath: String): SnapshotView =
	SnapshotView(
		id = id,
		label = label,
		rect = rect,
		kind = when (kind) {
			// A null kind stays null, and each other ElementKind maps to the SnapshotViewType of
			// the same name.
			null -> null
			Element.ElementKind.TEXT -> SnapshotViewType.TEXT
			Element.ElementKind.IMAGE -> SnapshotViewType.IMAGE
			Element.ElementKind.AREA -> SnapshotViewType.AREA
			Element.ElementKind.DIMMING -> SnapshotViewType.DIMMING
			Element.ElementKind.VISUAL_EFFECT -> SnapshotViewType.VISUAL_EFFECT
			Element.ElementKind.WEB_VIEW -> SnapshotViewType.WEB_VIEW
			Element.ElementKind.MAP -> SnapshotViewType.MAP
			Element.ElementKind.TAP_BAR -> SnapshotViewType.TAP_BAR
			Element.ElementKind.POPOVER -> SnapshotViewType.POPOVER
			Element.ElementKind.DATE_PICKER -> SnapshotViewType.DATE_PICKER
			Element.ElementKind.TIME_PICKER -> SnapshotViewType.TIME_PICKER
			Element.ElementKind.PROGRESS -> SnapshotViewType.PROGRESS
			Element.ElementKind.SPINNING_WHEEL -> SnapshotViewType.SPINNING_WHEEL
			Element.ElementKind.VIDEO -> SnapshotViewType.VIDEO
			Element.ElementKind.SURFACE -> SnapshotViewType.SURFACE
			Element.ElementKind.BUTTON -> SnapshotViewType.BUTTON
			Element.ElementKind.SPINNER -> SnapshotViewType.SPINNER
			Element.ElementKind.AD -> SnapshotViewType.AD
			Element.ElementKind.CHIP -> SnapshotViewType.CHIP
		},
		typeName = typeName,
		enabled = enabled ?: false,
		position = position,
		alpha = alpha ?: 1f,
		nodes = shapes?.map { it.mapNode() },
		overlays = overlays?.map { it.mapNode() },
		// Children get the path of this element as their parent path
		children = children?.map { it.mapViewWithParent(parentPath = parentPath + "/" + id) } as? MutableList<SnapshotView>,
		path = parentPath + "/" + id,
		isVisible = true,
		isClickable = clickable ?: false,
		null
	)
