package functions;

import kotlin.Function;

/**
 * Interface for Function with 8 arguments.
 * 
 * @param <P1> the type of the first argument
 * @param <P2> the type of the second argument
 * @param <P3> the type of the third argument
 * @param <P4> the type of the fourth argument
 * @param <P5> the type of the fifth argument
 * @param <P6> the type of the sixth argument
 * @param <P7> the type of the seventh argument
 * @param <P8> the type of the eighth argument
 * @param <R> result type
 * 
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {

    /**
     * @param p1 the first argument
     * @param p2 the second argument
     * @param p3 the third argument
     * @param p4 the fourth argument
     * @param p5 the fifth argument
     * @param p6 the sixth argument
     * @param p7 the seventh argument
     * @param p8 the eighth argument
     * @return the result of the function computation
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8);

}
