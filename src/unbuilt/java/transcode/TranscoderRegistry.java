/*
 * Keeps registered transcoders in registration order, each tied to a source class and a target
 * class. It answers two lookups: which target classes a resource class can reach, and which
 * transcoder converts between a given pair. Both lookups short-circuit when the resource class is
 * already assignable to the target. Each public method synchronizes on the registry.
 */
package transcode;

import metadata.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all registered transcoders.
 *
 * <p>A transcoder is an object that can convert one type of object to another type of object.
 */
public class TranscoderRegistry {
  public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> void register(
      @NotNull Class<Z> decodedClass,
      @NotNull Class<R> transcodedClass,
      @NotNull ResourceTranscoder<Z, R> transcoder) {
    // Entries are only appended. Duplicates are kept, and the earliest matching registration wins
    // in getTranscoder.
    transcoders.add(new TranscoderEntry<>(decodedClass, transcodedClass, transcoder));
  }

  @SuppressWarnings("unchecked")
  @NotNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      @NotNull Class<Z> resourceClass, @NotNull Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    // If the resource already is the target type, no conversion is needed. For example,
    // BitmapDrawable asked for as Drawable returns just [Drawable].
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The contains check keeps each target class once, so two transcoders to byte[] add one
      // entry. The result is empty when nothing matches.
      if (entry.matches(resourceClass, transcodeClass)
          && !transcodeClasses.contains(entry.toClass)) {
        transcodeClasses.add((Class<R>) entry.toClass);
      }
    }
    return transcodeClasses;
  }

  @SuppressWarnings("unchecked")
  @NotNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
      @NotNull Class<Z> decodedClass, @NotNull Class<R> transcodedClass) {
    if (transcodedClass.isAssignableFrom(decodedClass)) {
      // An assignable pair gets the shared identity transcoder, which hands back the input handle
      // unchanged.
      return (ResourceTranscoder<Z, R>) UnitTranscoder.getInstance();
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      // The first match in registration order is returned, even when a later entry fits the pair
      // more exactly.
      if (entry.matches(decodedClass, transcodedClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }
    // Unlike getTranscodeClasses, which returns an empty list, a miss here throws.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from "
            + decodedClass
            + " to "
            + transcodedClass);
  }

  /**
   * Pairs a transcoder with its declared source and target classes so that lookups can test
   * assignability.
   */
  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(
        @NotNull Class<Z> fromClass,
        @NotNull Class<R> toClass,
        @NotNull ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    public boolean matches(@NotNull Class<?> fromClass, @NotNull Class<?> toClass) {
      // Matching works by assignability on both sides. An entry from Drawable to byte[] serves a
      // request from BitmapDrawable, because its source accepts the subclass. A request for Object
      // accepts the entry's byte[] target.
      return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
  }
}
