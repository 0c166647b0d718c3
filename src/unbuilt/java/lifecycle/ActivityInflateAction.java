/*
 * Queued onInflate call that holds the activity and both bundles and replays them on the owner's
 * delegate once one exists.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityInflateAction implements PendingAction
{
    public final DeferredLifecycle owner;
    public final Activity activity;
    public final Bundle bundle;
    public final Bundle savedState;

    public ActivityInflateAction(final DeferredLifecycle deferredLifecycle, final Activity activity, final Bundle bundle, final Bundle savedState)
    {
        owner = deferredLifecycle;
        this.activity = activity;
        this.bundle = bundle;
        this.savedState = savedState;
    }

    @Override
    public final int getState()
    {
        // State 0 sits below the stops 1, 4, 2 and 5 that onDestroy, onDestroyView, onPause and
        // onStop trim with, so those calls leave this action queued.
        return 0;
    }

    @Override
    public final void run(final LifecycleDelegate lifecycleDelegate)
    {
        DeferredLifecycle.delegateOf(owner).onInflate(activity, bundle, savedState);
    }
}
