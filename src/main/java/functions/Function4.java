package functions;

import kotlin.Function;

/**
 * Interface for Function with 4 arguments.
 * 
 * @param <P1> the type of the first argument
 * @param <P2> the type of the second argument
 * @param <P3> the type of the third argument
 * @param <P4> the type of the fourth argument
 * @param <R> result type
 * 
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {

    /**
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @param p4 the fourth argument
     * @return the result of the function computation
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);

}
