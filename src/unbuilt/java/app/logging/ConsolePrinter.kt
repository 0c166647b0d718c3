/*
 * A Logger printer that formats each entry, writing errors to standard error and the other four
 * listed levels to standard output.
 */
package app.logging

import app.logging.format.BasicFormatter
import app.logging.format.Formatter
import java.io.PrintStream

public class ConsolePrinter(private val formatter: Formatter = BasicFormatter(false)): Logger.Printer {
    override fun print(log: LogEntry) {
        val formatted = formatter.format(log)
        // Entries at any level outside these five are formatted but never printed.
        when (log.level) {
            LogEntry.Level.ERROR -> System.err.println(formatted)
            LogEntry.Level.WARN,
            LogEntry.Level.INFO, LogEntry.Level.DEBUG, LogEntry.Level.VERBOSE -> System.out.println(formatted)
            else -> {
                // Nothing...
            }
        }
    }
}
