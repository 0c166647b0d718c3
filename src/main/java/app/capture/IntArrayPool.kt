package app.capture

import java.util.LinkedList

/**
 * IntArray pool, for capturing pixels efficiently.
 */
object IntArrayPool {

    /**
     * List of all IntArrays
     */
    private val holders = LinkedList<IntArrayHolder>()

    /**
     * Release an array for reuse.
     *
     * If an array is expired, it is removed from the collection.
     *
     * The array being released is also marked as released.
     */
    fun release(value: IntArray) {
        // An array is expired, and can be removed if it is not in use and
        // has not been used in the last 10 seconds.
        val expiredTime = System.currentTimeMillis() - 10000
        // Every access to holders is locked on the list itself, because acquire and release may
        // run on different threads.
        synchronized(holders) {
            // Remove any expired elements.
            val iterator = holders.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Matching is by identity, so an array that the pool did not hand out releases
                // nothing.
                if (next.holds(value)) {
                    next.release()
                } else if (next.isExpired(expiredTime)) {
                    // Expired holders are dropped only here, so a pool that never sees a release
                    // keeps every array.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Acquire an [IntArray] for use.
     *
     * This will either return an existing IntArray which is free for use,
     * of create a new one.
     *
     * The [IntArrayHolder] for this [IntArray] will be locked.
     */
    fun acquire(size: Int): IntArray {
        // Finds an IntArray to use:
        synchronized(holders) {
            val iterator = holders.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Only an exact size match is reused. Asking for 100 never returns a free array of
                // 200.
                if (!next.inUse && next.array.size == size) {
                    next.lastUsed = System.currentTimeMillis()
                    next.inUse = true
                    return next.array
                }
            }
            // With no free match, a new array is allocated and kept in the pool for good until it
            // expires.
            val next = IntArrayHolder(size)
            holders += next
            // lastUsed is stamped at acquire time, so expiry counts 10 seconds from the last
            // hand-out.
            next.lastUsed = System.currentTimeMillis()
            next.inUse = true
            return next.array
        }
    }

    /**
     * Holder of an [IntArray]
     *
     * @param size the size of the array.
     */
    class IntArrayHolder(size: Int) {
        val array = IntArray(size)
        var lastUsed = 0L
        var inUse = false

        /**
         * Releases this array
         */
        fun release() {
            inUse = false
        }

        /**
         * This array is expired if it has not been used since [expiredTime]
         */
        fun isExpired(expiredTime: Long): Boolean = !inUse && lastUsed < expiredTime

        /**
         * Whether the [IntArray] is the one held by this [IntArrayHolder]
         */
        fun holds(value: IntArray): Boolean = array === value

        override fun toString(): String {
            return "IntArrayHolder(size: ${array.size}, isLocked: ${inUse})"
        }
    }
}
