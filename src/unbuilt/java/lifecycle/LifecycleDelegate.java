package lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import annotations.ExportedApi;

import metadata.NonNull;
import metadata.Nullable;

/**
 * Receives the fragment-style lifecycle calls that DeferredLifecycle forwards or replays; replayed
 * calls keep the order they were first made in.
 */
@ExportedApi
public interface LifecycleDelegate
{
    @ExportedApi
    void onCreate(@Nullable final Bundle bundle);

    @ExportedApi
    @NonNull
    View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle);

    @ExportedApi
    void onDestroy();

    @ExportedApi
    void onDestroyView();

    @ExportedApi
    void onInflate(@NonNull final Activity activity, @NonNull final Bundle bundle, @Nullable final Bundle bundle2);

    @ExportedApi
    void onLowMemory();

    @ExportedApi
    void onPause();

    @ExportedApi
    void onResume();

    @ExportedApi
    void onSaveInstanceState(@NonNull final Bundle bundle);

    @ExportedApi
    void onStart();

    @ExportedApi
    void onStop();
}
