/*
 * Schedules one-shot or fixed-delay work, with delays in milliseconds, on a
 * ScheduledExecutorService. A failure inside the work is caught and wrapped with the worker
 * thread's name. It is then handed to runOnUiThread as a task that rethrows it, rather than
 * staying inside the returned future.
 */
package app.support

import app.graphics.runOnUiThread
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

fun ScheduledExecutorService.scheduleSafely(delay: Long, action: () -> Unit): ScheduledFuture<*> {
    class RethrowingAction(private val exception: Throwable) : Runnable {
        override fun run() {
            throw exception
        }
    }

    class ScheduledSafeAction : Runnable {
        override fun run() {
            try {
                action()
            } catch (e: Exception) {
                val exc = Exception("Exception catch in '${Thread.currentThread().name}' thread", e)
                runOnUiThread(RethrowingAction(exc))
            }
        }
    }

    return schedule(ScheduledSafeAction(), delay, TimeUnit.MILLISECONDS)
}


fun <T> ScheduledExecutorService.scheduleWithFixedDelaySafely(
    initialDelay: Long,
    delay: Long,
    block: () -> T
): ScheduledFuture<*> {
    class RethrowingCallable(private val exception: Throwable) : Callable<T> {
        override fun call(): T? {
            throw exception
        }
    }

    class ScheduledRepeatSafeAction : Runnable {
        override fun run() {
            try {
                block()
            } catch (e: Throwable) {
                val exc = Exception("Exception catch in '${Thread.currentThread().name}' thread", e)
                runOnUiThread(RethrowingCallable(exc))
            }
        }
    }

    return scheduleWithFixedDelay(ScheduledRepeatSafeAction(), initialDelay, delay, TimeUnit.MILLISECONDS)
}
