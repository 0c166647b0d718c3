/*
 * Helpers for running work either off or on the Android main thread: starting a named thread,
 * running tasks on a fixed pool made for one call, and posting to the main looper through one
 * shared Handler.
 */
package app.graphics

import android.os.Handler
import android.os.Looper
import app.support.invokeAllSafely
import functions.NoArgFunction
import java.util.concurrent.Callable
import java.util.concurrent.Executors

private val mainHandler = Handler(Looper.getMainLooper())

fun getMainHandler(): Handler {
    return mainHandler
}

fun startThread(
    name: String = "BackgroundWorker",
    handler: Thread.UncaughtExceptionHandler? = null,
    block: NoArgFunction<Unit>
): Thread {
    // The handler is set before start, so it is in place for the whole run, and the thread is
    // already running when returned.
    return Thread({ block() }, name).also {
        it.uncaughtExceptionHandler = handler
        it.start()
    }
}

fun <R> executeAll(tasks: List<NoArgFunction<R>>, threads: Int): List<R> {
    // The pool is created per call and is shut down before this returns.
    val executor = Executors.newFixedThreadPool(threads)
    try {
        return tasks.map { task ->
            Callable { task() }
        }.let { tasks ->
            executor.invokeAllSafely(tasks)
        }.map {
            // Future.get rethrows a task's failure wrapped in ExecutionException.
            it.get()
        }
    } finally {
        executor.shutdown()
    }
}

fun runOnUiThread(block: NoArgFunction<Unit>) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

fun runOnUiThreadAndWait(block: NoArgFunction<Unit>) {
    // On the main thread the block runs directly; posting and then waiting here would block the
    // very thread that has to run the post.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        val latch = FieldLookup(1)
        getMainHandler().post {
            block()
            latch.countDown()
        }
        latch.await()
    }
}
