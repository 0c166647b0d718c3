/*
 * Implements FileStorage on a ByteStore, keyed by each file's absolute path instead of writing to
 * disk. The byte methods catch any exception, log it and report failure as false or null. The text
 * methods build on the byte methods, encoding and decoding as UTF-8.
 */
package app.storage

import java.io.File
import app.logging.Logger
import storage.ByteStore

class PermanentFileStorage(private val permanentCache: ByteStore) : FileStorage {
    companion object {
        const val TAG: String = "Storage"
    }

    override fun writeBytes(file: File, bytes: ByteArray): Boolean {
        return try {
            permanentCache.put(file.absolutePath, bytes)
            Logger.e(TAG, "writeBytes(): file = ${file.name}, bytes = ${bytes.size}")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "writeBytes(): file = ${file.name}, bytes = ${bytes.size} - failed with Exception: ${e.message}")
            false
        }
    }

    override fun readBytes(file: File): ByteArray? {
        return try {
            permanentCache.get(file.absolutePath).also {
                Logger.e(TAG, "readBytes(): file = ${file.name}")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "readBytes(): file = ${file.name} - failed with Exception: ${e.message}")
            null
        }
    }

    override fun writeText(file: File, text: String, append: Boolean): Boolean {
        // Append rereads the whole stored text and rewrites it with the new text joined on; if
        // readText yields null, nothing is written and false is returned.
        val bytes = if (append) {
            (readText(file) ?: return false).let {
                "$it$text".toByteArray()
            }
        } else {
            text.toByteArray()
        }
        return writeBytes(file, bytes)
    }

    override fun readText(file: File): String? {
        return readBytes(file)?.toString(Charsets.UTF_8)
    }
}
