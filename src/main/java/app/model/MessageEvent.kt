/*
 * Wraps one text message as an immutable value compared by its text.
 */
package app.model

data class MessageEvent(val message: String)
