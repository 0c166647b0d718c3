package transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import util.Checks;

import load.TranscodeOptions;

import metadata.NotNull;
import metadata.MaybeNull;

import resource.ResourceHandle;

import bitmap.BitmapDrawableResources;

import pool.BitmapReusePool;

/**
 * A {@link ResourceTranscoder} that converts {@link ResourceHandle}s containing {@link
 * android.graphics.Bitmap}s into {@link BitmapDrawable}s using a {@link Resources}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  /**
   * Only the context's Resources are kept, never the context itself.
   */
  public BitmapDrawableTranscoder(@NotNull Context context) {
    this(context.getResources());
  }

  /**
   * Constructs a new translator.
   *
   * @param resources The {@link Resources} used to create the {@link BitmapDrawable}.
   */
  public BitmapDrawableTranscoder(@NotNull Resources resources) {
    // The Resources given here are used for every drawable this instance creates.
    this.resources = Checks.checkNotNull(resources);
  }

  /**
   * The pool argument is ignored; this behaves exactly like the single-argument constructor.
   */
  @Deprecated
  public BitmapDrawableTranscoder(@NotNull Resources resources, BitmapReusePool bitmapPool) {
    this(resources);
  }

  @MaybeNull
  @Override
  public ResourceHandle<BitmapDrawable> transcode(
      @NotNull ResourceHandle<Bitmap> toTranscode, @NotNull TranscodeOptions options) {
    // Options are not consulted; the result depends only on these resources and the given handle.
    return BitmapDrawableResources.obtain(resources, toTranscode);
  }
}
