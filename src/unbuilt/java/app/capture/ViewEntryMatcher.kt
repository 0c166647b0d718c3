package app.capture

import android.view.View

/**
 * Predicate which matches [ViewEntry]'s to a specific [View]
 */
internal class ViewEntryMatcher(val view: View) : (ViewEntry) -> Boolean {
    override fun invoke(entry: ViewEntry): Boolean {
        // Matching is by identity, not equals.
        return entry.view === view
    }
}
