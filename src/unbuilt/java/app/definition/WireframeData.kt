package app.definition

import androidx.annotation.Keep
import app.wireframe.Insets

/**
 * Wireframe data of a single frame
 *
 * @property frame: recorded frame
 * @property stats: wireframe overall stats
 */
@Keep
internal data class WireframeData(
    val frame: Wireframe.Frame,
    val stats: Insets,
)
