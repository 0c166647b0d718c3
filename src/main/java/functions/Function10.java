package functions;

import kotlin.Function;

/**
 * Interface for Function with 10 arguments.
 * 
 * @param <P1> the type of the first argument
 * @param <P2> the type of the second argument
 * @param <P3> the type of the third argument
 * @param <P4> the type of the fourth argument
 * @param <P5> the type of the fifth argument
 * @param <P6> the type of the sixth argument
 * @param <P7> the type of the seventh argument
 * @param <P8> the type of the eighth argument
 * @param <P9> the type of the ninth argument
 * @param <P10> the type of the tenth argument
 * @param <R> result type
 * 
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
extends Function<R> {

    /**
     * Applies the function to ten arguments, p1 through p10 in declared order, and returns a
     * result of type R.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9, P10 p10);

}
