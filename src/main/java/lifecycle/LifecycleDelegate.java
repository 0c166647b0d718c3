/*
 * Lifecycle callbacks that DeferredLifecycle forwards to the real delegate: creation, view
 * creation and teardown, inflation, start, resume, pause, stop, low memory and state saving.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@KeepForSdk
public interface LifecycleDelegate
{
    @KeepForSdk
    void onCreate(@Nullable final Bundle bundle);

    @KeepForSdk
    @NonNull
    View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle);

    @KeepForSdk
    void onDestroy();

    @KeepForSdk
    void onDestroyView();

    /**
     * The second bundle is the one DeferredLifecycle merges into its held saved state while it
     * waits for a delegate.
     */
    @KeepForSdk
    void onInflate(@NonNull final Activity activity, @NonNull final Bundle bundle, @Nullable final Bundle bundle2);

    @KeepForSdk
    void onLowMemory();

    @KeepForSdk
    void onPause();

    @KeepForSdk
    void onResume();

    @KeepForSdk
    void onSaveInstanceState(@NonNull final Bundle bundle);

    @KeepForSdk
    void onStart();

    @KeepForSdk
    void onStop();
}
