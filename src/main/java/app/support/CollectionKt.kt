package app.support

/**
 * Whether this collection contains all of the given [elements].
 */
fun <T> Collection<T>.containsAllOf(elements: Collection<T>): Boolean = containsAll(elements)

/**
 * Returns the first element matching [predicate], or `null` if there is none.
 */
fun <T> Collection<T>.firstMatching(predicate: (T) -> Boolean): T?
{
    // Lists are indexed directly so no iterator is allocated; the result is the same as iterating.
    if (this is List<T>)
    {
        for (i in 0 until size)
        {
            val element = this[i]
            if (predicate(element))
                return element
        }
    }
    else
    {
        for (element in this)
        {
            if (predicate(element))
                return element
        }
    }

    return null
}

/**
 * Returns the first element that is an instance of [R], or `null` if there is none.
 */
inline fun <T, reified R : T> Collection<T>.firstOfType(): R? = firstOrNull { it is R } as? R

/**
 * Passes every element to [consumer], indexing lists directly instead of creating an iterator.
 */
fun <T> Collection<T>.forEachItem(consumer: (T) -> Unit)
{
    if (this is List<T>)
    {
        for (i in 0 until size)
            consumer(this[i])
    }
    else
    {
        for (element in this)
            consumer(element)
    }
}

/**
 * Whether no element matches [predicate].
 */
fun <T> Collection<T>.noneMatching(predicate: (T) -> Boolean): Boolean
{
    // An empty collection returns true without calling the predicate.
    if (isEmpty())
        return true

    if (this is List<T>)
    {
        for (i in 0 until size)
        {
            if (predicate(this[i]))
                return false
        }
    }
    else
    {
        for (element in this)
        {
            if (predicate(element))
                return false
        }
    }

    return true
}
