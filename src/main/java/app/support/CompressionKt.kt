package app.support

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream

/**
 * Compresses bytes using the [Deflater].
 */
fun ByteArray.deflate(): ByteArray {
    // The output buffer starts at the input size, since compressed data is usually no larger.
    val outputStream = ByteArrayOutputStream(size)
    val deflaterStream = DeflaterOutputStream(outputStream, Deflater(Deflater.BEST_COMPRESSION))
    deflaterStream.write(this)
    // Closing finishes the deflater and flushes its last block; reading the buffer before this
    // would give truncated output.
    deflaterStream.close()
    return outputStream.toByteArray()
}

/**
 * Decompresses bytes using the [Inflater].
 *
 * Returns `null` if the data could not be decompressed.
 */
fun ByteArray.inflate(): ByteArray? = runCatching {
    // Any failure, such as corrupt or non-zlib data, is caught and turned into null.
    InflaterInputStream(inputStream()).readBytes()
}.getOrNull()
