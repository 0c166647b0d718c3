package app.util.retry;

import androidx.annotation.Nullable;

/**
 * Returning null ends the retry loop; a non-null value becomes the input for the next attempt.
 */
public interface Stepper<TInput, TResult> {
    /**
     * Computes the next input value for the retry loop.
     *
     * @param initialInput the current input value
     * @param result the result produced by the function execution
     * @return the next input value to use, or null to stop retries
     */
    @Nullable
    TInput advance(TInput initialInput, TResult result);
}
