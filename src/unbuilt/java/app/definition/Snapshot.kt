/*
 * Describes a recorded screen wireframe as an immutable tree of data classes. A Wireframe holds
 * frames, each frame holds scenes, each scene holds windows, and each window holds views whose
 * subviews nest recursively. Windows and views carry skeletons: simple shapes with colors, corner
 * radius, a rect, an optional inner rect and optional flags. Nullable lists and fields keep a
 * missing value distinct from an empty one. The androidx @Keep annotation stops the annotated
 * classes from being removed or renamed when code is shrunk.
 */
package app.definition

import android.graphics.Point
import android.graphics.Rect
import androidx.annotation.Keep
import app.graphics.Colors
import app.graphics.Lock

/**
 * Root wireframe data structure
 * @property frames: list of recorded frames
 * @property version: wireframe format version
 */
@Keep
internal data class Wireframe(
    val frames: List<Frame>,
    val version: String = "1.0.0",
) {
    /**
     * Recorded data for single frame, which might contain mirrored, device or connected presentation
     */
    @Keep
    internal data class Frame(
        val scenes: List<Scene>,
    ) {

        /**
         * One presentation inside a frame, placed by its own rect. Orientation is nullable, while
         * windows is a non-null list that may be empty.
         */
        @Keep
        data class Scene(
            val id: String,
            val time: Long,
            val rect: Rect,
            val orientation: Orientation?,
            val type: WindowType,
            val windows: List<Window>,
        ) {

            /**
             * Four orientations, each with a reversed counterpart for portrait and landscape.
             */
            enum class Orientation {
                PORTRAIT,
                PORTRAIT_REVERSED,
                LANDSCAPE,
                LANDSCAPE_REVERSED,
            }

            /**
             * Kind of presentation a scene comes from, matching the device, mirrored and connected
             * cases named in the Frame doc.
             */
            enum class WindowType {
                DEVICE,
                MIRRORED,
                CONNECTED,
            }

            /**
             * Single window in a scene
             *
             * @param skeletons skeletons used to draw window
             * @param subviews recursive subviews tree
             */
            @Keep
            data class Window(
                val id: String,
                val rect: Rect,
                val skeletons: List<View.Skeleton>?,
                val subviews: List<View>?,
                val identity: String,
            ) {
                /**
                 * Node of the recursive view tree. Type is nullable while typename is always
                 * present, so a view outside the known kinds still carries a type name. Skeletons
                 * and foregroundSkeletons are kept as separate nullable lists.
                 */
                @Keep
                data class View(
                    val id: String,
                    val name: String?,
                    val rect: Rect,
                    val type: SnapshotViewType?,
                    val typename: String,
                    val hasFocus: Boolean,
                    val offset: Point?,
                    val alpha: Float,
                    val skeletons: List<Skeleton>?,
                    val foregroundSkeletons: List<Skeleton>?,
                    val subviews: List<View>?,
                    val identity: String,
                    val isDrawDeterministic: Boolean,
                    val isSensitive: Boolean,
                    val subviewsLock: Lock?,
                ) {
                    /**
                     * Known view types
                     */
                    enum class SnapshotViewType {
                        /**
                         * Constants have no explicit codes, so anything that relies on their
                         * ordinal or name depends on this order and spelling.
                         */
                        TEXT,
                        IMAGE,
                        AREA,
                        DIMMING,
                        VISUAL_EFFECT,
                        WEB_VIEW,
                        MAP,
                        TAP_BAR,
                        POPOVER,
                        DATE_PICKER,
                        TIME_PICKER,
                        PROGRESS,
                        SPINNING_WHEEL,
                        VIDEO,
                        SURFACE,
                        BUTTON,
                        SPINNER,
                        AD,
                        CHIP,
                    }

                    /**
                     * Simple shape describing part of a view
                     */
                    @Keep
                    data class Skeleton(
                        val type: DecorationKind,
                        val colors: Colors,
                        val radius: Int,
                        val rect: Rect,
                        val innerRect: Rect?,
                        val flags: Flags?,
                        val isClipped: Boolean,
                    ) {
                        /**
                         * Value of a skeleton's type, which separates text shapes from all other
                         * shapes.
                         */
                        enum class DecorationKind {
                            GENERAL,
                            TEXT,
                        }

                        // Only type, colors, radius and rect are printed
                        override fun toString(): String =
                            "Skeleton(type: $type, colors: $colors, radius: $radius, rect: $rect)"

                        /**
                         * Aggregated flags for shapes
                         */
                        @Keep
                        data class Flags(
                            val shadow: NodeThemeMode?,
                        ) {
                            /**
                             * Mode held by a shape's shadow. A null shadow in Flags carries no
                             * mode.
                             */
                            enum class NodeThemeMode {
                                LIGHT,
                                DARK,
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty companion lets extension functions be declared on Frame.Companion.
         */
        companion object
    }

    /**
     * An empty companion lets extension functions be declared on Wireframe.Companion.
     */
    companion object
}
