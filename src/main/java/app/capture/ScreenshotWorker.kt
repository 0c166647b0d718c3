package app.capture

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs screenshot construction tasks on a dedicated background thread.
 */
internal class ScreenshotWorker {
    val worker = WorkerThread()

    /**
     * Replaces any process task that has not yet run, so only the newest submit is kept.
     */
    fun submit(process: () -> Unit) {
        worker.enqueue(ProcessTask(process))
    }

    /**
     * Returns false without running preprocess while the worker is busy. Otherwise returns what
     * preprocess reported.
     */
    fun trySubmit(preprocess: () -> Boolean, process: () -> Unit): Boolean {
        return worker.offer(PreprocessTask(preprocess, process))
    }

    /**
     * Holds a pending task for this worker thread.
     */
    class ProcessTask(val process: () -> Unit)

    /**
     * Holds a pending task for this worker thread.
     */
    class PreprocessTask(val preprocess: () -> Boolean, val process: () -> Unit)

    /**
     * Background thread that runs the pending [ProcessTask] and [PreprocessTask].
     */
    inner class WorkerThread() : Thread("ScreenshotConstructor") {
        val lock = Object()
        val waiting = AtomicBoolean()

        var pendingProcess: ProcessTask? = null
        var pendingTask: PreprocessTask? = null

        init {
            start()
        }

        fun enqueue(task: ProcessTask) {
            synchronized(lock) {
                // Stores the task as the pending process.
                pendingProcess = task
                // Wake up any waiting threads.
                lock.notifyAll()
            }
        }

        fun offer(task: PreprocessTask): Boolean {
            synchronized(lock) {
                // waiting is true while a task runs. If the thread has died, the task is still
                // stored but never runs.
                if (isAlive && waiting.get()) {
                    return false
                }
                // preprocess runs on the caller's thread while holding the lock, so it blocks
                // enqueue and the worker.
                val shouldBePreProcessed = task.preprocess()
                if (shouldBePreProcessed) {
                    pendingTask = task
                    // Wake up any waiting threads.
                    lock.notifyAll()
                    return true
                } else {
                    return false
                }
            }
        }

        override fun run() {
            while (true) {
                var process: ProcessTask? = null
                var task: PreprocessTask? = null
                // Wait until there is a task to process.
                synchronized(lock) {
                    // The check runs under the lock, so a notify sent before the wait cannot be
                    // lost.
                    if (pendingProcess == null && pendingTask == null) {
                        // No task is available, so wait:
                        waiting.set(false)
                        // A wakeup may be spurious or interrupted, and the loop handles both by
                        // checking the pending fields again.
                        runCatching { lock.wait() }
                    }
                    waiting.set(true)
                    process = pendingProcess
                    pendingProcess = null
                    task = pendingTask
                    pendingTask = null
                }
                // The tasks run outside the lock so callers are not blocked, and the process task
                // always runs before the preprocess task.
                process?.process?.invoke()
                task?.process?.invoke()
            }
        }
    }
}
