/*
 * Fluent contract for writing single primitive values, strings and raw bytes. Each call returns
 * the encoder so writes can be chained, writeString accepts null, and any call may throw
 * IOException.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoder {

    @NonNull
    ValueEncoder add(int value) throws IOException;

    @NonNull
    ValueEncoder writeBytes(@NonNull byte[] bytes) throws IOException;

    @NonNull
    ValueEncoder writeString(@Nullable String value) throws IOException;

    @NonNull
    ValueEncoder writeBool(boolean value) throws IOException;

    @NonNull
    ValueEncoder writeInt64(long value) throws IOException;

    @NonNull
    ValueEncoder writeDouble64(double value) throws IOException;

    @NonNull
    ValueEncoder writeFloat(float value) throws IOException;
}
