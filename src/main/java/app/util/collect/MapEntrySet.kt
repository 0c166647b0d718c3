/*
 * A mutable set of map entries whose membership test is left to subclasses.
 */
package app.util.collect

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K : Any?, V : Any?> : AbstractMutableSet<E>() {

    abstract fun containsElement(element: Map.Entry<K, V>): Boolean

    /**
     * This is final, so every contains lookup goes through containsElement.
     */
    final override fun contains(element: E): Boolean {
        return containsElement(element)
    }

    override fun remove(element: E): Boolean {
        return super.remove(element)
    }
}
