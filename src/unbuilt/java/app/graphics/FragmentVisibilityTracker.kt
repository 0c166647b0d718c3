/*
 * Keeps a set of fragments between START and END events, calling onVisible when the set becomes
 * non-empty and onHidden when it empties. Each lifecycle override hands the fragment and
 * processEvent to FragmentTransactionObserver.observe.
 */
package app.graphics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * This class provides a convenient way to listen to a fragment hierarchy and inform the
 * [FragmentVisibilityCallback.listener] when the application is either fully visible, or no longer visible.
 **/
class FragmentVisibilityTracker(val callback: FragmentVisibilityCallback) :
    FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Because this is a set, duplicate STARTs for one fragment count once.
     */
    private val visibleFragments = hashSetOf<Fragment>()

    private fun processEvent(event: FragmentTransactionObserver.Event, fragment: Fragment) {
        when (event) {
            FragmentTransactionObserver.Event.START -> {
                visibleFragments.add(fragment)
                // True only on the 0-to-1 step; for example, adding a second fragment makes the
                // size 2 and sends no notice.
                if (visibleFragments.size == 1) {
                    callback.listener?.onVisible()
                }
            }

            FragmentTransactionObserver.Event.END -> {
                visibleFragments.remove(fragment)
                // Removing an unknown fragment from an empty set still calls onHidden again.
                if (visibleFragments.isEmpty()) {
                    callback.listener?.onHidden()
                }
            }

            else -> {
                /** not interested **/
            }
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        FragmentTransactionObserver.observe(fragment, ::processEvent)
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        FragmentTransactionObserver.observe(fragment, ::processEvent)
    }

    override fun onFragmentStarted(manager: FragmentManager, fragment: Fragment) {
        FragmentTransactionObserver.observe(fragment, ::processEvent)
    }

    /**
     * Same routing as the three overrides above; the event given to processEvent comes from the
     * observer, not from this callback's name.
     */
    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
        FragmentTransactionObserver.observe(fragment, ::processEvent)
    }
}
