/*
 * Extension helpers that add or remove an element, a list or an array only when the argument is
 * non-null. A null argument leaves the collection unchanged.
 */
package app.support

fun <E> MutableCollection<E>.removeIfNotNull(element: E?) {
    element?.let { remove(it) }
}

fun <E> MutableCollection<E>.addIfNotNull(element: E?) {
    element?.let { add(it) }
}

fun <E> MutableCollection<E>.addAllIfNotNull(list: List<E>?) {
    list?.let { addAll(it) }
}

fun <E> MutableCollection<E>.addArrayIfNotNull(os: Array<E>?) {
    os?.let { addAll(it) }
}
