/*
 * Gets an animated GIF drawable's bytes by reading its backing ByteBuffer and converting that
 * buffer with ByteBuffers.toBytes into a new byte-array resource. The input handle is not
 * released.
 */
package transcode;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

import bytes.ByteArrayResource;

import gif.AnimatedGifDrawable;

import util.ByteBuffers;

import java.nio.ByteBuffer;

/** A {@link ResourceTranscoder} that converts {@link AnimatedGifDrawable}s into byte arrays. */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<AnimatedGifDrawable, byte[]> {
  @MaybeNull
  @Override
  public ResourceHandle<byte[]> transcode(
      @NotNull ResourceHandle<AnimatedGifDrawable> toTranscode, @NotNull TranscodeOptions options) {
    AnimatedGifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new ByteArrayResource(ByteBuffers.toBytes(byteBuffer));
  }
}
