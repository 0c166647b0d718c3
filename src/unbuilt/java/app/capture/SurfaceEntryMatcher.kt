package app.capture

import android.view.SurfaceView

/**
 * Predicate which matches Surface entries corresponding to a specific [SurfaceView]
 */
internal class SurfaceEntryMatcher(val surfaceView: SurfaceView) : (SurfaceEntry) -> Boolean {
    override fun invoke(entry: SurfaceEntry): Boolean {
        // Matching is by identity, not equals.
        return entry.view === surfaceView
    }
}
