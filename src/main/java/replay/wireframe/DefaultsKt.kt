/*
 * Adds a companion-level Insets factory that always returns fixed literal arguments.
 */
package replay.wireframe

import app.wireframe.Insets

fun Insets.Companion.defaultPadding() = Insets(0.0f, 1, 0.0f, 1, 0.0f, 0, 0.0f, 0, 0)
