/*
 * Extension readers and a compressor for org.json objects. The OrNull getters return null instead
 * of throwing when a key is absent. mapJsonKeys collects the non-null result for each key.
 */
package app.support

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import org.json.JSONObject

fun JSONObject.toCompressedBytes(): ByteArray {
    val json = toString()
    // The JSON length is only the starting capacity; the buffer grows as needed.
    val stream = ByteArrayOutputStream(json.length)
    val deflater = Deflater(Deflater.BEST_COMPRESSION)
    val defOut = DeflaterOutputStream(stream, deflater)
    // Kotlin's toByteArray encodes the text as UTF-8.
    defOut.write(json.toByteArray())
    // Closing finishes the deflate stream, so the trailing compressed data reaches the buffer
    // before it is read.
    defOut.close()
    // Closing a stream that was given its own Deflater does not end it, so its native memory is
    // freed here.
    deflater.end()

    return stream.toByteArray()
}

fun JSONObject.getFloat(name: String) = getDouble(name).toFloat()

fun <R> JSONObject.mapJsonKeys(transformer: (JSONObject, String) -> R) =
    keys().asSequence().fold(mutableListOf<R>()) {
        result: MutableList<R>, key ->
        result.addIfNotNull(transformer(this, key))
        result
    }

/**
 * If the key is present but not a boolean, optBoolean gives false, not null.
 */
fun JSONObject.getBooleanOrNull(name: String) = if (has(name)) {
    optBoolean(name)
} else null

fun JSONObject.getFloatOrNull(name: String): Float? {
    // optDouble gives NaN for a missing or non-numeric value, and NaN maps to null below; a stored
    // NaN maps to null too.
    val value = optDouble(name)
    return if (value.isNaN()) {
        null
    } else {
        value.toFloat()
    }
}

/**
 * Null where [getFloatOrNull] is; the value itself is read as a long, so 16777217 stays 16777217.
 */
fun JSONObject.getLongOrNull(name: String) = getFloatOrNull(name)?.let { optLong(name) }

fun JSONObject.getStringOrNull(key: String) = if (has(key)) {
    getString(key)
} else null
