/*
 * Starts from one new JSONArray and passes it, with each element in iteration order, to the
 * transformation, then returns it.
 */
package app.support

import org.json.JSONArray

fun <T> Iterable<T>.buildJsonArray(transformation: (JSONArray, T) -> Unit) =
    fold(JSONArray()) { array, result -> transformation(array, result);array }
