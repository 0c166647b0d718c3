package lifecycle;

import annotations.ExportedApi;

import metadata.NonNull;

/**
 * Callback through which requestDelegate hands over the created delegate.
 */
@ExportedApi
public interface DelegateReadyListener<T extends LifecycleDelegate>
{
    @ExportedApi
    void onDelegateReady(@NonNull final T t);
}
