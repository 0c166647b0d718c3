/*
 * Removes and returns the first or last matching element, scanning from the head or from the tail.
 */
package app.capture

import java.util.LinkedList

fun <E> LinkedList<E>.removeFirstMatching(predicate: (E) -> Boolean): E? {
    return iterator().findAndRemoveFirst(predicate)
}

fun <E> LinkedList<E>.removeLastMatching(predicate: (E) -> Boolean): E? {
    return descendingIterator().findAndRemoveFirst(predicate)
}
