package app.text

import android.text.Spanned
import android.text.SpannedString

/**
 * Returns an array of spans in this sequence, of the specified type [T].
 *
 * @see Spanned.getSpans
 */
inline fun <reified T> Spanned.getSpansOf(
    start: Int = 0,
    end: Int = length
): Array<T> = getSpans(start, end, T::class.java)

/**
 * SpannedString.valueOf may hand back the same instance when this already is one, so the result is
 * not always a fresh copy.
 */
fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
