/*
 * Wraps a mutable list and tells an observer about each element added or removed, after the
 * backing list has changed. Bulk operations go through the single-element add and remove, so each
 * element gets its own callback. set reports the old element as removed and then the new one as
 * added.
 */
package app.graphics

open class ObservableList<E>(private val list: MutableList<E>, val observer: Observer<E>) : MutableList<E> {

	interface Observer<E> {
		fun onAdded(element: E) {}
		fun onRemoved(element: E) {}
	}

	override val size: Int
		get() = list.size

	override fun add(element: E): Boolean {
		val add = list.add(element)
		observer.onAdded(element)
		return add
	}

	override fun add(index: Int, element: E) {
		list.add(index, element)
		observer.onAdded(element)

	}

	override fun addAll(index: Int, elements: Collection<E>): Boolean {
		// The input is copied to a list so it can be indexed; element e goes to index + e, so
		// inserting [a, b] at 2 puts a at 2 and b at 3 and keeps their order.
		val list = elements.toList()
		for (e in list.indices) {
			add(index + e, list[e])
		}
		return elements.isNotEmpty()
	}

	override fun addAll(elements: Collection<E>): Boolean {
		for (e in elements) {
			add(e)
		}
		return elements.isNotEmpty()
	}

	override fun clear() {
		// The snapshot is taken before clearing, so the observer hears about every former element
		// while the backing list is already empty.
		val copy = ArrayList<E>(this)
		list.clear()
		for (e in copy) {
			observer.onRemoved(e)
		}
	}

	override fun iterator(): MutableIterator<E> {
		return object : MutableIterator<E> {
			/**
			 * This iterator reads through get and removes through removeAt, so removals notify the
			 * observer.
			 */
			var index = 0

			override fun hasNext() = index != size

			override fun next() = get(index++)

			override fun remove() {
				// Stepping index back keeps the next element, which has shifted down one slot,
				// from being skipped.
				removeAt(--index)
			}
		}
	}

	override fun listIterator(): MutableListIterator<E> {
		return list.listIterator()
	}

	override fun listIterator(index: Int): MutableListIterator<E> {
		return list.listIterator(index)
	}

	override fun contains(element: E) = list.contains(element)
	override fun containsAll(elements: Collection<E>) = list.containsAll(elements)
	override fun get(index: Int) = list[index]
	override fun indexOf(element: E) = list.indexOf(element)
	override fun isEmpty() = list.isEmpty()
	override fun lastIndexOf(element: E) = list.lastIndexOf(element)
	override fun subList(fromIndex: Int, toIndex: Int) = list.subList(fromIndex, toIndex)

	override fun remove(element: E): Boolean {
		if (list.remove(element)) {
			// The observer is only called when the backing list actually removed the element.
			observer.onRemoved(element)
			return true
		}
		return false
	}

	override fun removeAt(index: Int): E {
		val element = list.removeAt(index)
		observer.onRemoved(element)
		return element
	}

	override fun removeAll(elements: Collection<E>): Boolean {
		var removed = false
		for (any in elements) {
			if (remove(any)) {
				removed = true
			}
		}
		return removed
	}

	override fun retainAll(elements: Collection<E>): Boolean {
		var retained = false
		// Uses this list's own iterator, so each removal goes through removeAt and notifies; the
		// result is true when anything was removed.
		val iterator = iterator()
		for (e in iterator) {
			if (e !in elements) {
				iterator.remove()
				retained = true
			}
		}
		return retained
	}

	override fun set(index: Int, element: E): E {
		val old = list.set(index, element)
		observer.onRemoved(old)
		observer.onAdded(element)
		return old
	}

	override fun toString() = list.toString()

}
