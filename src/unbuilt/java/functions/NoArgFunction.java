package functions;

import callables.Invocable;

/**
 * Interface for a 0 arguments function.
 * 
 * @param <R> function result type
 * 
 */
public interface NoArgFunction<R> extends Invocable<R> {
    /**
     * @return the function result
     */
    R invoke();
}
