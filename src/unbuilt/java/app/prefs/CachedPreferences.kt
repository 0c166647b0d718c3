/*
 * Keeps preferences in an in-memory map that is loaded from permanent storage as JSON and written
 * back as JSON. Construction locks readGuard and loads the stored JSON on a single-thread
 * executor, and every read or write first waits on readGuard. Each put, remove or clear changes
 * the map and then schedules a write for 500 ms later, so several changes can share one write.
 * commit cancels that pending write and writes the current map at once on the caller's thread.
 * writeGuard is held around each storage write.
 */
package app.prefs

import entries.BooleanValue
import entries.FloatValue
import entries.IntValue
import entries.JsonSerializer
import entries.LongValue
import entries.MapValue
import entries.PreferenceValue
import entries.StringValue
import app.graphics.Lock
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.Logger
import org.json.JSONException
import storage.PermanentStorage
import app.support.ExecutorUtils
import threads.NamedThreadFactory

class CachedPreferences(private val permanentCache: PermanentStorage) : PreferenceEditor {

    companion object {
        private const val TAG = "Preferences"
        private const val DEBOUNCE_MS = 500L
    }

    /**
     * All access to this map is synchronized on the map itself, because the loader and the flush
     * both touch it on the executor thread while callers touch it on their own threads.
     */
    private val values = HashMap<String, PreferenceValue>()
    private val readGuard = Lock()
    private val writeGuard = Lock()
    /**
     * A single worker thread, so the initial load and later scheduled flushes run one at a time in
     * submission order.
     */
    private val executor = ScheduledThreadPoolExecutor(1, NamedThreadFactory(TAG))
    /**
     * Volatile, and only replaced while holding the executor's monitor, so scheduleFlush and
     * commit agree on whether a flush is pending.
     */
    @Volatile
    private var scheduledCommit: ScheduledFuture<*>? = null

    init {
        loadFromStorage()
    }

    // Reads stay blocked until the stored values have been loaded on the executor.
    private fun loadFromStorage() {
        // Locked here on the constructing thread rather than inside the task, so no read can get
        // in before the task starts.
        readGuard.lock()
        ExecutorUtils.submitSafely(executor) {
            try {
                // A null or empty result leaves the map empty, and the lock is still released in
                // the finally block.
                val raw = permanentCache.read()?.toString(Charsets.UTF_8)
                if (!raw.isNullOrEmpty()) {
                    synchronized(values) {
                        try {
                            JsonSerializer.deserializeAndFillMap(raw, values)
                        } catch (e: JSONException) {
                            // If parsing fails, storage is overwritten with the JSON of whatever
                            // the map holds at that point.
                            permanentCache.write(JsonSerializer.serialize(values).toByteArray(Charsets.UTF_8))
                            Logger.warn(
                                TAG,
                                "deserializeAndFillMap(): Failed to deserialize a String due to " + e.message + "!",
                            )
                        }
                    }
                }
            } finally {
                // readGuard is released even if read() or deserialization throws.
                readGuard.unlock()
            }
        }
    }

    /**
     * Debounces writes: if edits arrive at 0, 100 and 300 ms, only the first schedules a flush. It
     * runs at about 500 ms and serializes the map as it is then, so it holds all three edits.
     */
    private fun scheduleFlush() {
        writeGuard.awaitUnlocked()
        synchronized(executor) {
            val pending = scheduledCommit
            // A finished future counts as no pending flush, so the next edit schedules a new one.
            if (pending == null || pending.isDone) {
                scheduledCommit = executor.schedule({ flushToStorage() }, DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            }
        }
    }

    override fun commit() {
        readGuard.awaitUnlocked()
        synchronized(executor) {
            // Passing true interrupts a flush that has already started, and commit then writes the
            // full map itself.
            scheduledCommit?.cancel(true)
            scheduledCommit = null
        }
        // Takes the snapshot before taking writeGuard, so the map's monitor is never held while
        // waiting on storage.
        val serialized = synchronized(values) { JsonSerializer.serialize(values) }
        writeGuard.awaitUnlocked()
        writeGuard.lock()
        try {
            permanentCache.write(serialized.toByteArray(Charsets.UTF_8))
        } finally {
            writeGuard.unlock()
        }
    }

    override fun clear(): PreferenceEditor {
        readGuard.awaitUnlocked()
        synchronized(values) { values.clear() }
        scheduleFlush()
        return this
    }

    override fun getString(key: String): String? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        // The stored type must match exactly, so reading a key written with putInt through getLong
        // throws rather than widening the value.
        return unwrap(raw) as? String ?: throw IllegalArgumentException(
            "Expected a value of type ${String::class}, but got ${unwrap(raw)::class}!"
        )
    }

    override fun getInt(key: String): Int? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        return unwrap(raw) as? Int ?: throw IllegalArgumentException(
            "Expected a value of type ${Int::class}, but got ${unwrap(raw)::class}!"
        )
    }

    override fun getLong(key: String): Long? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        return unwrap(raw) as? Long ?: throw IllegalArgumentException(
            "Expected a value of type ${Long::class}, but got ${unwrap(raw)::class}!"
        )
    }

    override fun getFloat(key: String): Float? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        return unwrap(raw) as? Float ?: throw IllegalArgumentException(
            "Expected a value of type ${Float::class}, but got ${unwrap(raw)::class}!"
        )
    }

    override fun getBoolean(key: String): Boolean? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        return unwrap(raw) as? Boolean ?: throw IllegalArgumentException(
            "Expected a value of type ${Boolean::class}, but got ${unwrap(raw)::class}!"
        )
    }

    override fun getMap(key: String): Map<String, String>? {
        readGuard.awaitUnlocked()
        val raw = synchronized(values) { values[key] } ?: return null
        // Only the outer Map type is checked. The String-to-String entry types rest on the value
        // having come from putMap or the deserializer.
        val mapped = unwrap(raw) as? Map<*, *> ?: throw IllegalArgumentException(
            "Expected a value of type ${Map::class}, but got ${unwrap(raw)::class}!"
        )
        @Suppress("UNCHECKED_CAST")
        return mapped as Map<String, String>
    }

    override fun contains(key: String): Boolean {
        readGuard.awaitUnlocked()
        return synchronized(values) { values.containsKey(key) }
    }

    override fun putString(key: String, value: String): PreferenceEditor {
        return putValue(key, StringValue(value))
    }

    override fun putInt(key: String, value: Int): PreferenceEditor {
        return putValue(key, IntValue(value))
    }

    override fun putLong(key: String, value: Long): PreferenceEditor {
        return putValue(key, LongValue(value))
    }

    override fun putFloat(key: String, value: Float): PreferenceEditor {
        return putValue(key, FloatValue(value))
    }

    override fun putBoolean(key: String, value: Boolean): PreferenceEditor {
        return putValue(key, BooleanValue(value))
    }

    override fun putMap(key: String, value: Map<String, String>): PreferenceEditor {
        return putValue(key, MapValue(value))
    }

    override fun remove(key: String): PreferenceEditor {
        readGuard.awaitUnlocked()
        synchronized(values) { values.remove(key) }
        scheduleFlush()
        return this
    }

    override fun size(): Int {
        readGuard.awaitUnlocked()
        return synchronized(values) { values.size }
    }

    /**
     * Runs on the executor after the debounce delay, and writes the map as it is at that moment
     * rather than as it was when scheduled.
     */
    private fun flushToStorage() {
        readGuard.awaitUnlocked()
        val serialized = synchronized(values) { JsonSerializer.serialize(values) }
        writeGuard.lock()
        try {
            permanentCache.write(serialized.toByteArray(Charsets.UTF_8))
        } finally {
            writeGuard.unlock()
        }
    }

    /**
     * Used by every typed put. It replaces any earlier value for the key, whatever its type, and
     * returns this so calls can be chained.
     */
    private fun putValue(key: String, value: PreferenceValue): CachedPreferences {
        readGuard.awaitUnlocked()
        synchronized(values) {
            values[key] = value
        }
        scheduleFlush()
        return this
    }

    // Extracts the wrapped string, number, boolean or map from a stored value.
    private fun unwrap(value: PreferenceValue): Any = when (value) {
        is StringValue -> value.value
        is IntValue -> value.value
        is LongValue -> value.value
        is FloatValue -> value.value
        is BooleanValue -> value.value
        is MapValue -> value.value
    }
}
