/*
 * Formats an int as '#' and eight uppercase hex digits, so -1 gives #FFFFFFFF.
 */
package app.support

fun formatHexColor(color: Int) = "#%08X".format(color)
