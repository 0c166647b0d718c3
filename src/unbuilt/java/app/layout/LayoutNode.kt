/*
 * Describes a captured layout as plain nested data: a node holds a root Element with its depth and
 * index, and each Element nests child Elements and Shape lists.
 */
package app.layout

import android.graphics.Point
import android.graphics.Rect
import app.graphics.Colors

class LayoutNode(
    val root: Element,
    val depth: Int,
    val index: Int
) {
    /**
     * Only id, rect and typename are required; label, kind, the flags, position, alpha and all
     * three lists are nullable, so readers must handle their absence.
     */
    class Element(
        val id: String,
        val label: String?,
        val rect: Rect,
        val kind: ElementKind?,
        val typename: String,
        val enabled: Boolean?,
        val position: Point?,
        val alpha: Float?,
        val clickable: Boolean?,
        val shapes: List<Shape>?,
        val overlays: List<Shape>?,
        val children: List<Element>?
    ) {
        /**
         * A Shape always has colors, order, rect and visible set, but kind and theme may be null.
         */
        class Shape(
            val kind: ShapeKind?,
            val colors: Colors,
            val order: Int,
            val rect: Rect,
            val theme: ShapeTheme?,
            val visible: Boolean
        ) {
            enum class ShapeKind {
                TEXT
            }

            class ShapeTheme(val mode: ThemeMode?) {
                enum class ThemeMode {
                    LIGHT, DARK
                }
            }
        }

        enum class ElementKind {
            TEXT, IMAGE, AREA, DIMMING, VISUAL_EFFECT, WEB_VIEW,
            MAP, TAP_BAR, POPOVER, DATE_PICKER, TIME_PICKER,
            PROGRESS, SPINNING_WHEEL, VIDEO, SURFACE, BUTTON,
            SPINNER, AD, CHIP
        }
    }
}
