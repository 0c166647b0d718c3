package app.ui.viewtypes

// First index in [start, endExclusive) that is not whitespace, or null.
fun CharSequence.indexOfNonWhitespace(start: Int, endExclusive: Int): Int? {
    // An empty or reversed range returns null.
    for (index in start until endExclusive) {
        if (!this[index].isWhitespace()) {
            return index
        }
    }
    return null
}

// Index just past the last non-whitespace char in [start, endExclusive), or null if there is none.
fun CharSequence.lastNonWhitespaceIndex(start: Int, endExclusive: Int): Int? =
    (start..<endExclusive).reversed().firstOrNull { !this[it].isWhitespace() }?.plus(1)

/**
 * An empty or reversed range counts as blank.
 */
fun CharSequence.isBlankRange(start: Int, endExclusive: Int): Boolean {
    for (index in start until endExclusive) {
        if (!this[index].isWhitespace()) {
            return false
        }
    }
    return true
}
