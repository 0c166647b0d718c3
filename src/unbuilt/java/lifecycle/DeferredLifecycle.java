/*
 * Holds lifecycle calls until the subclass's requestDelegate supplies a delegate. Create, view
 * creation, inflate, start and resume go through enqueueAction. That method runs them at once when
 * a delegate exists, and otherwise queues them, keeps a merged copy of their bundles and requests
 * a delegate. The readyListener stores the delegate, replays the queue in order and drops the
 * copy. Destroy, view destruction, pause and stop forward to the delegate, or without one trim
 * queued actions from the tail.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import annotations.ExportedApi;

import metadata.NonNull;
import metadata.Nullable;

import java.util.LinkedList;

import support.ErrorMessages;

@ExportedApi
public abstract class DeferredLifecycle<T extends lifecycle.LifecycleDelegate>
{
    /**
     * Null until the ready listener stores it; enqueueAction and the forwarding methods test it to
     * choose between calling through and queueing.
     */
    public LifecycleDelegate delegate;

    /**
     * Merge of the bundles from calls queued while no delegate existed; onSaveInstanceState
     * returns it during that period.
     */
    @Nullable
    public Bundle savedInstanceState;

    /**
     * Created lazily by the first queued call, appended at the tail and replayed front to back.
     */
    public LinkedList<PendingAction> pendingActions;
    public final DelegateReadyListener<T> readyListener = new DelegateReadyFlusher(this);

    @ExportedApi
    public DeferredLifecycle()
    {
    }

    /**
     * Builds a vertical layout in the frame with the message for the current availability status.
     * Only when a resolution intent exists for that status does it add a button, labelled with the
     * resolution text and given a ResolutionClickListener for that intent.
     */
    @ExportedApi
    public static void buildErrorView(@NonNull final FrameLayout frameLayout)
    {
        final availability.ServiceAvailability googleApiAvailability = availability.ServiceAvailability.getInstance();
        final Context context = frameLayout.getContext();
        final int isGooglePlayServicesAvailable = googleApiAvailability.checkAvailability(context);
        final String errorMessage = ErrorMessages.getMessage(context, isGooglePlayServicesAvailable);
        final String errorResolution = ErrorMessages.getResolutionLabel(context, isGooglePlayServicesAvailable);
        final LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(linearLayout);

        final TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(errorMessage);
        linearLayout.addView(textView);

        final Intent intent = googleApiAvailability.getResolutionIntent(context, isGooglePlayServicesAvailable, null);

        if(intent != null)
        {
            final Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setText(errorResolution);

            linearLayout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, intent));
        }
    }

    /**
     * Static accessors through which DelegateReadyFlusher and ActivityInflateAction reach this
     * instance's fields.
     */
    public static LifecycleDelegate delegateOf(final DeferredLifecycle owner)
    {
        return owner.delegate;
    }

    public static LinkedList<PendingAction> getPendingActions(final DeferredLifecycle owner)
    {
        return owner.pendingActions;
    }

    public static void setDelegate(final DeferredLifecycle owner, final LifecycleDelegate delegate)
    {
        owner.delegate = delegate;
    }

    public static void clearSavedState(final DeferredLifecycle owner, final Bundle bundle)
    {
        owner.savedInstanceState = null;
    }

    @ExportedApi
    public void showErrorView(@NonNull final FrameLayout frameLayout)
    {
        buildErrorView(frameLayout);
    }

    @ExportedApi
    public abstract void requestDelegate(@NonNull final DelegateReadyListener<T> delegateReadyListener);

    @NonNull
    @ExportedApi
    public T getDelegate()
    {
        return (T) delegate;
    }

    @ExportedApi
    public void onCreate(@Nullable final Bundle bundle) {enqueueAction(bundle, new CreateAction(this, bundle));}

    /**
     * Returns a new frame at once and queues the view creation into it. The delegate is tested
     * after enqueueAction because requestDelegate may supply it during that call; in that case the
     * action has already run and no error view is added.
     */
    @NonNull
    @ExportedApi
    @ResultIgnorabilityUnspecified
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle)
    {
        final FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        enqueueAction(bundle, new CreateViewAction(this, frameLayout, layoutInflater, viewGroup, bundle));

        if(delegate == null)
        {
            showErrorView(frameLayout);
        }

        return frameLayout;
    }

    /**
     * Without a delegate, drops queued actions of state 1 or higher from the tail; an inflate
     * action, with state 0, stays.
     */
    @ExportedApi
    public void onDestroy()
    {
        if(delegate != null)
        {
            delegate.onDestroy();
        }
        else
        {
            removePendingActions(1);
        }
    }

    @ExportedApi
    public void onDestroyView()
    {
        if(delegate != null)
        {
            delegate.onDestroyView();
        }
        else
        {
            removePendingActions(4);
        }
    }

    @ExportedApi
    public void onInflate(@NonNull final Activity activity, @NonNull final Bundle bundle, @Nullable final Bundle bundle2)
    {
        enqueueAction(bundle2, new ActivityInflateAction(this, activity, bundle, bundle2));
    }

    @ExportedApi
    public void onLowMemory()
    {
        if(delegate != null)
        {
            delegate.onLowMemory();
        }
    }

    /**
     * Stop 2 is lower than the stops used by onDestroyView and onStop, so a pause before the
     * delegate arrives trims more of the tail than either of them.
     */
    @ExportedApi
    public void onPause()
    {
        if(delegate != null)
        {
            delegate.onPause();
        }
        else
        {
            removePendingActions(2);
        }
    }

    @ExportedApi
    public void onResume()
    {
        enqueueAction(null, new ResumeAction(this));
    }

    /**
     * Without a delegate, the merged saved state is copied out so it is not lost; when neither
     * exists, the bundle is left untouched.
     */
    @ExportedApi
    public void onSaveInstanceState(@NonNull final Bundle bundle)
    {
        if(delegate != null)
        {
            delegate.onSaveInstanceState(bundle);
        }
        else if(savedInstanceState != null)
        {
            bundle.putAll(savedInstanceState);
        }
    }

    @ExportedApi
    public void onStart()
    {
        enqueueAction(null, new StartAction(this));
    }

    @ExportedApi
    public void onStop()
    {
        if(delegate != null)
        {
            delegate.onStop();
        }
        else
        {
            removePendingActions(5);
        }
    }

    /**
     * The first bundle is cloned so that later putAll calls do not write into the caller's bundle,
     * and keys in a later bundle override earlier ones. A delegate is requested for every queued
     * action, not only the first.
     */
    public final void enqueueAction(@Nullable final Bundle bundle, final PendingAction pendingAction)
    {
        if(delegate != null)
        {
            pendingAction.run(delegate);
        }
        else
        {
            if(pendingActions == null)
            {
                pendingActions = new LinkedList<>();
            }

            pendingActions.add(pendingAction);

            if(bundle != null)
            {
                if(savedInstanceState == null)
                {
                    savedInstanceState = (Bundle) bundle.clone();
                }
                else
                {
                    savedInstanceState.putAll(bundle);
                }
            }

            requestDelegate(readyListener);
        }
    }

    /**
     * Pops tail actions while their state is at least stop and halts at the first lower one:
     * queued states 0, 2, 4, 5 with stop 4 leave 0, 2. The queue must already exist.
     */
    public final void removePendingActions(final int stop)
    {
        while(pendingActions.isEmpty() == false && pendingActions.getLast().getState() >= stop)
        {
            pendingActions.removeLast();
        }
    }
}
