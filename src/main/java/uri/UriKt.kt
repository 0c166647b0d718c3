/*
 * Converters between Android Uri, File and String.
 */
package uri

import android.net.Uri
import java.io.File

/**
 * Throws IllegalArgumentException for a scheme other than file or a null path.
 */
public fun Uri.toFile(): File {
  require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
  val filePath = path
  require(filePath != null) { "Uri path is null: $this" }
  return File(filePath)
}

public fun File.toUri(): Uri = Uri.fromFile(this)

fun String.parseUri(): Uri = Uri.parse(this)
