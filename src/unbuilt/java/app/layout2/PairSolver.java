/*
 * Sets up a two-sided solve. It gives the cache the callback of whichever contour context compares
 * greater, choosing contour0 on a tie. It then wraps the contours as Sides 0 and 1 and hands that
 * same array to a new Solver.
 */
package app.layout2;

import algorithm.Table;
import geometry.Callback;
import geometry.Contour;
import graph.Side;

public final class PairSolver {
	public Solver solver;
	
	public final Table cache = new Table();
	
	public Side[] sides;
	
	public PairSolver (Contour contour0, Contour contour1) {
		// the greater of both callbacks
		var soup0 = contour0.context.callback.compareTo(contour1.context.callback) >= 0 ?
			contour0.context : contour1.context;
		
		setCallback(soup0.callback);

		sides = new Side[2];

		Side slot0 = new Side(0, contour0);

		sides[0] = slot0;

		Side slot1 = new Side(1, contour1);

		sides[1] = slot1;

		solver = new Solver(sides);
	}
	
	/*
		Sets the callback of the table.
	*/
	public final void setCallback (Callback callback) {
		cache.callback = callback;
	}
}
