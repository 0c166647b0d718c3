/*
 * Thin wrappers appending a char or string to a StringBuilder.
 */
package app.support

fun StringBuilder.appendChar(value: Char) {
    append(value)
}

fun StringBuilder.appendString(value: String) {
    append(value)
}
