package app.geometry;

import bi.r_2;

import h5.a_2;

import java.util.ArrayList;

/**
 *  Finds breaks in a polyline to form monotonic segments.
 *
 */
public final class MonotoneBreaks {

    /** Returns the indices for a sequence of monotonic segments. */
    public static int[] findBreaks(a_2[] points) {
        ArrayList breaks = new ArrayList();
        // Index 0 always opens the first run.
        breaks.add(new Integer(0));

        // find consecutive pairs of points in the same direction
        int i = 0;
        int limit;
        // Each pass extends a run while consecutive pairs give the same r_2.a result; its last
        // index closes this run and opens the next.
        do {
            int direction = r_2.a(points[i], points[i+1]);
            for (limit = i + 1; limit < points.length &&
                r_2.a(points[limit-1], points[limit]) == direction; limit++) {
            }

            i = limit - 1;
            // Example: pair results X, X, Y over four points give breaks [0, 2, 3].
            breaks.add(new Integer(i));
        } while (i < points.length - 1);

        int[] matrix = new int[breaks.size()];
        for (int j = 0; j < matrix.length; j++) {
            matrix[j] = ((Integer) breaks.get(j)).intValue();
        }
        return matrix;
    }
}
