/*
 * Compresses a bitmap into a byte array with a fixed format and quality, set once in the
 * constructor. The no-argument form uses JPEG at quality 100. transcode writes the compressed
 * bitmap to an in-memory stream, releases the input handle, and wraps the resulting bytes in a new
 * resource.
 */
package transcode;

import android.graphics.Bitmap;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

import bytes.ByteArrayResource;

import java.io.ByteArrayOutputStream;

/** A {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays. */
public class BitmapBytesEncoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapBytesEncoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesEncoder(@NotNull Bitmap.CompressFormat compressFormat, int quality) {
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @MaybeNull
  @Override
  public ResourceHandle<byte[]> transcode(@NotNull ResourceHandle<Bitmap> toTranscode, @NotNull TranscodeOptions options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(compressFormat, quality, os);
    // Release comes after compress because compressing still reads the bitmap. Callers must not
    // use the input handle afterwards.
    toTranscode.release();
    return new ByteArrayResource(os.toByteArray());
  }
}
