/*
 * Casts to MutableMap when possible, so edits can reach this map; otherwise returns a mutable
 * copy.
 */
package app.capture

internal fun <K, V> Map<K, V>.asMutableMap() = this as? MutableMap<K, V> ?: toMutableMap()
