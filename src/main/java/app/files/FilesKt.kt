/*
 * Returns the no-backup files directory, or the regular files directory when that is null.
 */
package app.files

import android.content.Context
import java.io.File

fun Context.getNoBackupDir(): File = noBackupFilesDir ?: filesDir
