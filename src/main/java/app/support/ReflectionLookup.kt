/*
 * Turns class names into Class or KClass objects, yielding null when lookup fails, and parses
 * strings as org.json arrays or objects.
 */
package app.support

import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

fun String.toClassOrNull(): Class<*>? {
    return try {
        Class.forName(this)
    } catch (e: Exception) {
        null
    }
}

fun String.toKClassOrNull(): KClass<*>? {
    return toClassOrNull()?.kotlin
}

/**
 * Throws JSONException on malformed input.
 */
fun String.toJsonArray(): JSONArray {
    return JSONArray(this)
}

fun String.toJsonObject(): JSONObject {
    return JSONObject(this)
}
