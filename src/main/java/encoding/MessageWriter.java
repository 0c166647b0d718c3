/*
 * Fluent contract for writing a structured message field by field; each method returns a
 * MessageWriter so calls can be chained. Fields are named either by a FieldDescriptor or, in the
 * deprecated variants, by a plain string. startMessage begins a message for a given field, and
 * writeObject and writeName write a bare value or a bare name.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface MessageWriter {

    @NonNull
    MessageWriter startMessage(@NonNull FieldDescriptor field) throws IOException;

    @NonNull
    MessageWriter writeBoolField(@NonNull FieldDescriptor field, boolean value) throws IOException;

    /**
     * The value may be null; how a null is written is left to the implementation.
     */
    @NonNull
    MessageWriter writeObjectField(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

    @NonNull
    MessageWriter writeObject(@Nullable Object object) throws IOException;

    @NonNull
    @Deprecated
    MessageWriter writeBoolean(@NonNull String fieldName, boolean value) throws IOException;

    @NonNull
    @Deprecated
    MessageWriter writeDouble(@NonNull String fieldName, double value) throws IOException;

    @NonNull
    @Deprecated
    MessageWriter writeLong(@NonNull String fieldName, long value) throws IOException;

    @NonNull
    @Deprecated
    MessageWriter writeInt(@NonNull String fieldName, int value) throws IOException;

    @NonNull
    MessageWriter writeFloatField(@NonNull FieldDescriptor field, float value) throws IOException;

    @NonNull
    MessageWriter writeLongField(@NonNull FieldDescriptor field, long value) throws IOException;

    @NonNull
    MessageWriter writeIntField(@NonNull FieldDescriptor field, int value) throws IOException;

    @NonNull
    MessageWriter writeDoubleField(@NonNull FieldDescriptor field, double value) throws IOException;

    /**
     * Deprecated string-keyed counterpart of writeObjectField.
     */
    @NonNull
    @Deprecated
    MessageWriter writeValue(@NonNull String fieldName, @Nullable Object value) throws IOException;

    @NonNull
    MessageWriter writeName(@NonNull String name) throws IOException;
}
