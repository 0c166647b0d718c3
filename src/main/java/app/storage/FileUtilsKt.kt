/*
 * Extension that wraps a path string in a java.io.File.
 */
package app.storage

import java.io.File

fun String.toFile(): File {
    return File(this)
}
