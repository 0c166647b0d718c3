/*
 * Runs the action while holding the given ScopeLock's monitor and returns its result.
 */
package app.viewmodel

inline fun <T> synchronizedWith(lock: ScopeLock, action: () -> T): T = synchronized(lock, action)
