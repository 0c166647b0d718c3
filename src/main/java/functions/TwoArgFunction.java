package functions;

import kotlin.Function;

/**
 * Interface for Function with 2 arguments.
 * 
 * @param <P1> the type of the first argument
 * @param <P2> the type of the second argument
 * @param <R> result type
 */
public interface TwoArgFunction<P1, P2, R> extends Function<R> {

    /**
     * @param p1 the first argument
     * @param p2 the second argument
     * @return the result of the function computation
     */
    R invoke(P1 p1, P2 p2);

}
