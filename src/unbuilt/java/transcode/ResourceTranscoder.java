package transcode;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

/**
 * An interface for converting one type of resource to another type of resource.
 *
 * @param <Z> The type of the resource that will be converted.
 * @param <R> The type of the resource that will be returned.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes a {@link ResourceHandle} containing a resource of type Z to a
   * new {@link ResourceHandle} containing a resource of type R. May return
   * {@code null} if the given resource cannot be transcoded.
   *
   * @param toTranscode The {@link ResourceHandle} to be transcoded.
   * @param options The set of options to apply when transcoding.
   */
  @MaybeNull
  ResourceHandle<R> transcode(@NotNull ResourceHandle<Z> toTranscode,
      @NotNull TranscodeOptions options);
}
