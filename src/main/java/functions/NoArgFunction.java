package functions;

import kotlin.Function;

/**
 * Interface for a 0 arguments function.
 * 
 * @param <R> function result type
 * 
 */
public interface NoArgFunction<R> extends Function<R> {
    /**
     * @return the function result
     */
    R invoke();
}
