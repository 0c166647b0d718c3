@file:OptIn(InternalCoroutinesApi::class)

package obvitra

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with the given failure and then rethrows it.
 */
private fun Continuation<*>.resumeWithException(exception: Throwable): Unit {
    (this as Continuation<Any?>).resumeWith(Result.failure<Any?>(exception))
    // Rethrown after resuming, so the caller fails too, not only the continuation.
    throw exception
}

/**
 * Runs [block]; any failure is reported to [continuation].
 */
internal inline fun runSafely(continuation: Continuation<*>, block: () -> Unit): Unit = try {
    block()
} catch (e: Throwable) {
    // The failure reaches the continuation first and then leaves runSafely, because
    // resumeWithException always throws.
    continuation.resumeWithException(e)
}

/**
 * Use this function to start coroutine in a cancellable way, so that it can be cancelled
 * while waiting to be dispatched.
 */
internal inline fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    noinline onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit =
    runSafely(completion) {
        // Created unintercepted and then intercepted, so the first step goes through the
        // dispatcher and cancellation can be seen before the body runs; onCancellation then
        // receives the cause.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(Unit), onCancellation)
    }

/**
 * Resumes this Continuation<Unit> with [Unit] in a cancellable way; a failure is reported
 * to [completion] and rethrown.
 */
public fun Continuation<Unit>.resumeUnitCancellable(completion: Continuation<*>): Unit = try {
    intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    completion.resumeWithException(e)
}

/**
 * Starts this suspending function in a cancellable way.
 */
@InternalCoroutinesApi
internal inline fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
