/*
 * Component callback that reacts to configuration changes by pushing a new orientation through its
 * OrientationWatcher owner.
 */
package app.view

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigChangeListener(private val owner: OrientationWatcher) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = owner.toOrientation(newConfig.orientation)
        // Identity comparison, so it skips only when the mapped value is the very object last
        // dispatched.
        if (orientation === owner.lastDispatched) return
        // Cancels a queued dispatch before running it synchronously with the new value.
        owner.handler.removeCallbacks(owner.dispatchRunnable)
        owner.orientation = orientation
        owner.dispatchRunnable.run()
    }

    override fun onLowMemory() {}
}
