package recorder

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import app.R
import app.graphics.FragmentVisibilityCallback
import app.graphics.ViewScanner
import app.lifecycle.ActivityLifecycleListener
import app.support.rootView

/**
 * Watches the Views of the application being drawn and forwards throttled scan requests to a
 * [DrawCallback].
 */
internal class ViewDrawMonitor {
  /**
   * Instance that receives callbacks when Views are drawn. A View should be scanned in the
   * [DrawCallback.onViewDrawn] method, which should return true if the scan was successful, or
   * false if it couldn't be completed at the moment and should be retried later.
   */
  interface DrawCallback {
    fun onScanStart()

    fun onViewDrawn(view: View): Boolean

    fun onViewRemoved(view: View)

    fun onScanEnd()

    fun isActive(): Boolean
  }

  private val choreographer = Choreographer.getInstance()
  var callback: DrawCallback? = null

  private var lastCheckTime = 0L
  private val pendingChangedViews = HashSet<View>()
  private val pausedViews = HashSet<View>()
  private var animating = false
  private var scrolling = false
  @Volatile var enabled: Boolean = false
  private val activityCallbacks = ActivityCallbacks()
  private val stateCallbacks = StateCallbacks()
  private val frameCallback = FrameCallbackImpl()
  private val preDrawCallbacks = PreDrawCallbacks()
  private var preDrawPending = false
  private val hierarchyTracker = FragmentVisibilityCallback()

  /**
   * Rate in times per second that we should attempt to capture snapshots. This value is not a
   * guarantee, as the actual timings for deferred snapshots will depend on the animation frame
   * rate.
   */
  private var frameRate = 2

  /**
   * The minimum duration between snapshots.
   */
  private inline val frameIntervalMs: Int get() = 1000 / frameRate

  fun start(application: Application) {
    application.registerActivityLifecycleCallbacks(activityCallbacks)
    hierarchyTracker.addTrackerListener(stateCallbacks)
    hierarchyTracker.start(application)

    ViewScanner.listeners.add(preDrawCallbacks)
    ViewScanner.start(application)
  }

  fun scanAllViews() {
    // Pending views are cleared first. Only views whose scan fails in this full pass are queued
    // for retry.
    pendingChangedViews.clear()
    val callback = this.callback ?: return
    callback.onScanStart()
    for (view in ViewScanner.getViews()) {
      val scanSuccessful = callback.onViewDrawn(view)
      if (!scanSuccessful) {
        pendingChangedViews.add(view)
      }
    }
    callback.onScanEnd()
  }

  /**
   * Excludes the root Views of paused Activities from pre-draw scans until they are resumed or
   * stopped.
   */
  private inner class ActivityCallbacks : ActivityLifecycleListener {
    override fun onActivityPaused(activity: Activity) {
      val rootView = activity.rootView ?: return
      // A paused root view is dropped from the retry queue, and pre-draw then skips it while it is
      // paused.
      pendingChangedViews.remove(rootView)
      pausedViews.add(rootView)
    }

    override fun onActivityResumed(activity: Activity) {
      val rootView = activity.rootView ?: return
      pausedViews.remove(rootView)
    }

    override fun onActivityStopped(activity: Activity) {
      val rootView = activity.rootView ?: return
      pausedViews.remove(rootView)
    }
  }

  /**
   * Suspends scans while an animation or a scroll is in progress, and starts or stops the frame
   * callback together with tracking.
   */
  private inner class StateCallbacks : FragmentVisibilityCallback.TrackerListener {
    override fun onAnimationStart() {
      animating = true
    }

    override fun onScrollStart() {
      scrolling = true
    }

    override fun onAnimationEnd() {
      animating = false
    }

    override fun onScrollEnd() {
      scrolling = false
    }

    override fun onTrackingStart() {
      choreographer.postFrameCallback(frameCallback)
      // Any scan state left open before tracking started is dropped, so the first frame does not
      // close it.
      preDrawPending = false
    }

    override fun onTrackingStop() {
      choreographer.removeFrameCallback(frameCallback)
    }
  }

  private inner class FrameCallbackImpl : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
      // The callback is reposted first, so it runs every frame even when this frame returns early.
      // Only onTrackingStop removes it.
      choreographer.postFrameCallback(this)
      val callback = this@ViewDrawMonitor.callback
      if (callback != null && !callback.isActive()) {
        return
      }
      if (animating || scrolling) {
        return
      }
      // Pre-draw listeners opened a scan during the last frame. Closing it here groups every view
      // drawn in that frame into one onScanStart/onScanEnd pair.
      if (preDrawPending) {
        this@ViewDrawMonitor.callback?.onScanEnd()
        preDrawPending = false
      } else if ((enabled ||
          pendingChangedViews.isNotEmpty()) &&
          SystemClock.elapsedRealtime() - lastCheckTime >= frameIntervalMs) {
        lastCheckTime = SystemClock.elapsedRealtime()

        // Retry the Views whose scan couldn't be completed earlier.
        this@ViewDrawMonitor.callback?.onScanStart()
        val iterator = pendingChangedViews.iterator()
        while (iterator.hasNext()) {
          val view = iterator.next()
          if (this@ViewDrawMonitor.callback?.onViewDrawn(view) == true) {
            iterator.remove()
          }
        }
        this@ViewDrawMonitor.callback?.onScanEnd()
      }
    }
  }

  /**
   * Attaches a [ViewPreDrawListener] to each View added by [ViewScanner] and detaches it once the
   * View is removed.
   */
  private inner class PreDrawCallbacks : ViewScanner.ScanListener {
    override fun onViewRemoved(view: View) {
      // Views with no tagged listener never had one attached, so their removal opens no scan and
      // is not reported.
      val listener = view.getTag(R.id.sl_tag_pre_draw_listener) as? ViewPreDrawListener ?: return
      view.viewTreeObserver.removeOnPreDrawListener(listener)
      pendingChangedViews.remove(view)

      // A removal opens a scan if none is open. The next frame closes it.
      if (!preDrawPending) {
        callback?.onScanStart()
        preDrawPending = true
      }
      callback?.onViewRemoved(view)
    }

    override fun onViewAdded(view: View) {
      val listener = ViewPreDrawListener(view)
      // The listener is kept in a tag so onViewRemoved can detach this same instance.
      view.setTag(R.id.sl_tag_pre_draw_listener, listener)
      view.viewTreeObserver.addOnPreDrawListener(listener)
    }
  }

  private inner class ViewPreDrawListener(private val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
      // Returning true always lets the draw proceed. Pre-draws off the main thread are ignored,
      // since the shared state here is not locked.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        return true
      }
      val callback = this@ViewDrawMonitor.callback
      if (callback != null && !callback.isActive()) {
        return true
      }
      if (animating || scrolling || pausedViews.contains(view)) {
        return true
      }

      // A scan that is already open is continued at once; otherwise scans are throttled to the
      // frame rate. Views that can't be scanned now are kept for a later retry.
      val elapsedMillis = SystemClock.elapsedRealtime() - lastCheckTime
      if (preDrawPending || elapsedMillis >= frameIntervalMs) {
        lastCheckTime = SystemClock.elapsedRealtime()
        if (!preDrawPending) {
          callback?.onScanStart()
          preDrawPending = true
        }

        // A throttled or failed scan falls through to the queue, and doFrame retries it later.
        if (callback?.onViewDrawn(view) == true) {
          return true
        }
      }
      pendingChangedViews.add(view)
      return true
    }
  }
}
