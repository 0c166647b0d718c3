/*
 * A Logger printer that forwards each entry to Android's Log with its tag, message and throwable,
 * choosing the call that matches the level.
 */
package app.logging

import android.util.Log

public class LogcatPrinter : Logger.Printer {
    override fun print(log: LogEntry) {
        // Levels not listed here produce no output.
        when (log.level) {
            LogEntry.Level.ERROR -> Log.e(log.tag, log.message, log.throwable)
            LogEntry.Level.WARN -> Log.w(log.tag, log.message, log.throwable)
            LogEntry.Level.INFO -> Log.i(log.tag, log.message, log.throwable)
            LogEntry.Level.DEBUG -> Log.d(log.tag, log.message, log.throwable)
            LogEntry.Level.VERBOSE -> Log.v(log.tag, log.message, log.throwable)
            else -> {
                // Nothing...
            }
        }
    }
}
