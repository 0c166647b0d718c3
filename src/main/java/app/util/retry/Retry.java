package app.util.retry;

public final class Retry {
    /**
     * Generic retry execution loop.
     *
     * @param maxAttempts maximum number of attempts
     * @param initialInput initial input to be used by the function
     * @param executor function to execute
     * @param nextStepper function that decides next input (or null to stop)
     * @return result of the executed function
     * @throws TException propagated exception from the executor
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(
            int maxAttempts,
            TInput initialInput,
            ThrowingFunction<TInput, TResult, TException> executor,
            Stepper<TInput, TResult> nextStepper
    ) throws TException {

        // If retries are disabled, execute once and return
        if (maxAttempts < 1) {
            // With maxAttempts of zero or less the executor still runs once and its result is
            // returned without consulting the stepper.
            return executor.apply(initialInput);
        }

        // The executor runs at most maxAttempts times; with maxAttempts 3 and the stepper never
        // returning null, it runs 3 times.
        while (true) {
            // Execute the operation
            TResult result = executor.apply(initialInput);

            // Determine next input (null means stop retrying)
            initialInput = nextStepper.advance(initialInput, result);

            // The stepper decides whether to continue, so a null next input returns the latest
            // result even with attempts left.
            if (initialInput == null) {
                return result;
            }

            // Decrease retry count and stop if exhausted
            if (--maxAttempts < 1) {
                // Returns the last result when attempts run out, not an error, so callers must
                // check it themselves.
                return result;
            }
        }
    }
}
