/*
 * Wraps executor work so that any failure is also posted to the UI thread as a new Exception
 * naming the worker thread.
 */
package app.support

import app.graphics.runOnUiThread
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Rethrows the original throwable after posting the wrapped one, so callers and Futures still see
 * the failure.
 */
fun <T> Callable<T>.callAndLogFailure(): T {
    return try {
        call()
    } catch (e: Throwable) {
        val exception = Exception("Exception catch in '${Thread.currentThread().name}' thread", e)
        runOnUiThread(ExceptionRethrower(exception))
        throw e
    }
}

/**
 * Each task is wrapped one to one, so invokeAll still returns one Future per task, in task order.
 */
fun <T> ExecutorService.invokeAllSafely(tasks: Collection<Callable<T>>): List<Future<T>> =
    invokeAll(tasks.map { task -> Callable { task.callAndLogFailure() } })

fun ExecutorService.submitSafely(block: () -> Unit): Future<*> {
    // Failures are reported instead of being swallowed by the returned Future
    val safeBlock: () -> Unit = {
        try {
            block()
        } catch (e: Throwable) {
            val exception = Exception("Exception catch in '${Thread.currentThread().name}' thread", e)
            runOnUiThread(ExceptionThrower(exception))
        }
    }
    // Unlike callAndLogFailure, the block's failure is not rethrown, so the returned Future
    // completes normally.
    return submit(Runnable(safeBlock))
}
