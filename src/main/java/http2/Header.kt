/*
 * Immutable name-value pair, with equality and hashing over both fields.
 */
package http2

data class Header(val name: String, val value: String)
