/*
 * Unchecked exception for encoding failures, built from a message alone or from a message with its
 * causing exception.
 */
package encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {

    public EncodingException(@NonNull String message) {
        super(message);
    }

    public EncodingException(@NonNull String message, @NonNull Exception cause) {
        super(message, cause);
    }
}
