/*
 * Turns a drawable into bytes by dispatching on its runtime type. A bitmap drawable's bitmap is
 * wrapped in a new bitmap resource tied to the pool and passed to the bitmap transcoder. An
 * animated GIF drawable's handle is retyped and passed to the GIF transcoder. Any other drawable
 * yields null. The pool and both transcoders come from the constructor.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

import bitmap.BitmapResources;

import gif.AnimatedGifDrawable;

import pool.BitmapReusePool;

/** A {@link ResourceTranscoder} that converts {@link Drawable}s into byte arrays. */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapReusePool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NotNull BitmapReusePool bitmapPool,
      @NotNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NotNull ResourceTranscoder<AnimatedGifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @MaybeNull
  @Override
  public ResourceHandle<byte[]> transcode(
      @NotNull ResourceHandle<Drawable> toTranscode, @NotNull TranscodeOptions options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap gets a new handle rather than reusing the drawable's handle. The drawable's own
      // handle is not released here.
      ResourceHandle<Bitmap> bitmapResource =
          BitmapResources.obtain(
              ((BitmapDrawable) drawable).getBitmap(),
              bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof AnimatedGifDrawable) {
      // The retyping is valid only because the instanceof test just above confirmed the drawable's
      // type.
      return gifTranscoder.transcode(castToGif(toTranscode), options);
    }
    // A drawable of any other type, such as a ColorDrawable, reaches this line. The interface
    // allows a null return.
    return null;
  }

  /**
   * Retypes the same handle object without checking. Generic casts are erased at runtime, so a
   * wrong drawable type would fail only when the result is later used as an AnimatedGifDrawable.
   */
  @SuppressWarnings({"unchecked", "RedundantCast"})
  @NotNull
  public static ResourceHandle<AnimatedGifDrawable> castToGif(@NotNull ResourceHandle<Drawable> toCast) {
    // Unchecked cast; the caller has already checked the drawable's type.
    return (ResourceHandle<AnimatedGifDrawable>) (ResourceHandle) toCast;
  }
}
