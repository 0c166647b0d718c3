/*
 * Scans forward, removing and returning the first element the predicate accepts, or null when none
 * match.
 */
package app.capture

fun <E> MutableIterator<E>.findAndRemoveFirst(predicate: (E) -> Boolean): E? {
    while (hasNext()) {
        val element = next()
        if (predicate(element)) {
            remove()
            return element
        }
    }
    return null
}
