/*
 * Calls the transformation for each index from 0 to length()-1 and keeps only the non-null
 * results.
 */
package app.support

import org.json.JSONArray

fun <T> JSONArray.mapJsonArray(transformation: (JSONArray, Int) -> T) = (0 until length()).fold(
    mutableListOf<T>()
) { list, index -> list.addIfNotNull(transformation(this, index));list }
