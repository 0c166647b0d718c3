/*
 * Preference value wrapping a single string, serialized under the "String" tag.
 */
package app.storage

@JvmInline
value class StringValue(val value: String) : PreferenceValue
