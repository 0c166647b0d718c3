/*
 * Immutable name-value pair, compared by name and value together.
 */
package http2

data class Query(val name: String, val value: String)
