/*
 * Delivery point for a requested delegate: stores it on the owning DeferredLifecycle, replays each
 * queued action on it in order, then empties the queue and drops the held saved state.
 */
package lifecycle;

import java.util.Iterator;

public final class DelegateReadyFlusher implements DelegateReadyListener
{
    public final DeferredLifecycle owner;

    public DelegateReadyFlusher(final DeferredLifecycle deferredLifecycle)
    {
        owner = deferredLifecycle;
    }

    @Override
    public final void onDelegateReady(final LifecycleDelegate lifecycleDelegate)
    {
        // The delegate is stored first, so calls made during replay run directly instead of being
        // queued again.
        DeferredLifecycle.setDelegate(owner, lifecycleDelegate);
        final Iterator iterator = DeferredLifecycle.getPendingActions(owner).iterator();

        while(iterator.hasNext() == true)
        {
            ((PendingAction) iterator.next()).run(DeferredLifecycle.delegateOf(owner));
        }

        DeferredLifecycle.getPendingActions(owner).clear();
        DeferredLifecycle.clearSavedState(owner, null);
    }
}
