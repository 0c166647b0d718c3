/*
 * Singleton that hooks activity lifecycle and window callbacks, then fans each event out to a
 * fixed list of trackers that share one dispatcher. Trackers report interactions to that
 * dispatcher, which keeps only types listed in interactionTypes, records them in holder and
 * forwards them to extraListeners. install must run before any events flow, and later calls return
 * early. Each root view's window callback is wrapped, so key, generic motion and touch events
 * reach the trackers as well as the original callback.
 */
package app.view

import android.app.Activity
import android.app.Application
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import app.definition.Snapshot
import app.interaction.Interaction
import app.interaction.InteractionContext
import app.lifecycle.ActivityLifecycleListener
import app.util.isIgnored
import app.window.WindowCallbackWrapper
import app.window.WindowTracker
import kotlin.reflect.KClass

@Suppress("unused")
public object ActivityTracker {

    /**
     * Guards install so the callbacks are registered only once.
     */
    private var initialized = false

    public val holder = InteractionRecorder()
    /**
     * Receives only interactions that pass the type filter, after holder has recorded them.
     */
    public val extraListeners: MutableCollection<InteractionListener> = mutableListOf<InteractionListener>()

    /**
     * Matched by exact runtime class, so a subclass of a listed type that is not itself listed is
     * dropped.
     */
    public val interactionTypes: Set<KClass<out Interaction>> = hashSetOf(
            Interaction.Input.Tap::class,
            Interaction.Input.Gesture.Pinch::class,
            Interaction.Input.Gesture.Swipe::class,
            Interaction.Scroll::class,
            Interaction.Input.Gesture.Drag::class,
            Interaction.Input.Gesture.Fling::class,
            Interaction.Input.Gesture.LongPress::class,
            Interaction.Input.Gesture.DoubleTap::class,
            Interaction.Input.Gesture.Rotate::class,
            Interaction.Text::class,
            Interaction.Key::class
    )

    /**
     * All five trackers share one dispatcher instance, and events reach them in list order.
     */
    private val listeners = InteractionDispatcher().let { sink ->
        mutableListOf<TrackerListener>(
                ActivityStateTracker(sink),
                InputEventTracker(sink),
                ViewRectTracker(sink),
                ViewTreeTracker(sink),
                OrientationWatcher(sink)
        )
    }

    fun install(application: Application) {
        if (initialized) return
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        // Inside with, unqualified names resolve against WindowTracker first, which decides whose
        // listeners and install are called here.
        with(WindowTracker) {
            listeners.add(windowCallbacks)
            install(application)
        }
        initialized = true
    }

    /**
     * Each lifecycle event is forwarded to every tracker; create and destroy are not overridden
     * here.
     */
    private val activityCallbacks = object : ActivityLifecycleListener {
        override fun onActivityStarted(activity: Activity) =
                listeners.forEach { it.onActivityStarted(activity) }

        override fun onActivityResumed(activity: Activity) =
                listeners.forEach { it.onActivityResumed(activity) }

        override fun onActivityPaused(activity: Activity) =
                listeners.forEach { it.onActivityPaused(activity) }

        override fun onActivityStopped(activity: Activity) =
                listeners.forEach { it.onActivityStopped(activity) }
    }

    /**
     * Ignored root views are never reported, and every window's callback is replaced by a tracking
     * wrapper.
     */
    private val windowCallbacks = object : WindowTracker.Listener() {
        override fun onRootViewAdded(rootView: View) {
            if (!rootView.isIgnored()) {
                listeners.forEach {
                    it.onRootViewAdded(rootView);
                }
            }
        }

        override fun onRootViewRemoved(rootView: View) {
            if (!rootView.isIgnored()) {
                listeners.forEach {
                    it.onRootViewRemoved(rootView)
                }
            }
        }

        override fun wrapWindowCallback(rootView: View, callback: Window.Callback?): Window.Callback =
                TrackingWindowCallback(rootView, callback)
    }

    /**
     * Forwards a scene to every tracker.
     */
    public fun dispatchFrame(frame: Snapshot.Scene) = listeners.forEach {
        it.onFrame(frame)
    }

    private class InteractionDispatcher : InteractionListener {
        override fun dispatch(interaction: Interaction, context: InteractionContext?) {
            if (interaction::class in interactionTypes) {
                holder.record(interaction, context)
                extraListeners.forEach { it.dispatch(interaction, context) }
            }
        }
    }

    private class TrackingWindowCallback(private val rootView: View,
                                         callback: Window.Callback?) : WindowCallbackWrapper(callback) {
        /**
         * Trackers see the key event first, and the wrapped callback then decides the returned
         * result.
         */
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (!rootView.isIgnored()) {
                listeners.forEach {
                    it.onKeyEvent(rootView, event)
                }
            }
            return super.dispatchKeyEvent(event)
        }

        override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
            if (!rootView.isIgnored()) {
                listeners.forEach {
                    it.onGenericMotionEvent(rootView, event)
                }
            }
            return super.dispatchGenericMotionEvent(event)
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // Ignored roots pass straight through without notifying any tracker.
            if (rootView.isIgnored()) return super.dispatchTouchEvent(event)
            var consumer: View? = null
            val result: Boolean
            // On pointer up the touched view is resolved before dispatching, otherwise after it
            if (event.isPointerUp()) {
                consumer = ViewZOrder.topView(rootView)
                result = super.dispatchTouchEvent(event)
                // If nothing handled the up event, the view found earlier is discarded, so
                // trackers get a null consumer.
                if (!result) {
                    consumer = null
                }
            } else {
                // For other actions the consumer is set only when dispatch returned true; for
                // example, an unhandled down reports null.
                result = super.dispatchTouchEvent(event)
                if (result) {
                    consumer = ViewZOrder.topView(rootView)
                }
            }
            // Trackers are told about every touch, handled or not, after the dispatch result is
            // known.
            listeners.forEach {
                it.onTouchEvent(rootView, consumer, event)
            }
            return result
        }
    }
}
