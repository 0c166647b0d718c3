/*
 * Declares a string-keyed store for String, Boolean and Integer values whose operations are Kotlin
 * suspend functions as seen from Java. Each method takes a trailing Continuation that receives its
 * result, and it returns Object, which is either the result itself or the coroutine suspension
 * marker when the work finishes later. Callers from Java must handle both return forms.
 */
package com.torvira.baarnet.data.repository.dataStore;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreferenceStore {
  @Nullable
  Object clear(@NotNull Continuation<? super Unit> continuation);

  @Nullable
  Object getString(@NotNull String key, @NotNull Continuation<? super String> continuation);

  @Nullable
  Object getBoolean(@NotNull String key, @NotNull Continuation<? super Boolean> continuation);

  @Nullable
  Object getInt(@NotNull String key, @NotNull Continuation<? super Integer> continuation);

  /**
   * Writers resume with Unit, so the caller learns only that the call finished, not any earlier
   * value.
   */
  @Nullable
  Object putString(@NotNull String key, @NotNull String value, @NotNull Continuation<? super Unit> continuation);

  @Nullable
  Object putBoolean(@NotNull String key, boolean value, @NotNull Continuation<? super Unit> continuation);

  @Nullable
  Object putInt(@NotNull String key, int value, @NotNull Continuation<? super Unit> continuation);
}
