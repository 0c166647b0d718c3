/*
 * Preference value holding a map from string keys to string values.
 */
package app.storage

@JvmInline
value class StringMapValue(val value: Map<String, String>) : PreferenceValue
