package app.util.retry;

/**
 * A function that may throw an exception while transforming input to result.
 *
 * @param <TInput>     type of the input value
 * @param <TResult>    type of the result value
 * @param <TException> type of exception thrown by the function
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {

    /**
     * Applies this function to the given input value.
     *
     * @param input the input value
     * @return the function result
     * @throws TException if an error occurs during processing
     */
    TResult apply(TInput input) throws TException;
}
