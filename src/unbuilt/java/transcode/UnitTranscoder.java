package transcode;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

/**
 * A transcoder that returns the given resource unchanged.
 *
 * @param <Z> The type of resource that this transcoder expects (and will return).
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {

  /**
   * One shared instance serves every type, since it holds no state and never touches the resource.
   */
  public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    return (ResourceTranscoder<Z, Z>) UNIT_TRANSCODER;
  }

  @MaybeNull
  @Override
  public ResourceHandle<Z> transcode(@NotNull ResourceHandle<Z> toTranscode, @NotNull TranscodeOptions options) {
    // The same handle is returned, so ownership stays with the caller and nothing is released.
    return toTranscode;
  }
}
