/*
 * Keeps locked state in a FieldLookup counter, set to one when locked and zero when unlocked.
 */
package app.graphics

class Lock(locked: Boolean = false) {

	private val counter = FieldLookup()

	init {
		if (locked) {
			lock()
		}
	}

	fun lock() {
		counter.set(1)
	}

	fun unlock() {
		counter.set(0)
	}

	fun reset() {
		counter.reset()
	}


	override fun toString(): String {
		return "Lock(isLocked: ${counter.get() > 0})"
	}

}
