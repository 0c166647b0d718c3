/*
 * Callback through which a lifecycle delegate of type T is delivered once it is ready.
 */
package lifecycle;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

@KeepForSdk
public interface DelegateReadyListener<T extends LifecycleDelegate>
{
    @KeepForSdk
    void onDelegateReady(@NonNull final T t);
}
