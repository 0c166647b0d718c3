/*
 * Holds the state of a two-sided solve. propagateFlags writes the masks of the BoundsFixers at
 * each vertex from one side's segment masks. assignLabels fills a row of each isolated segment's
 * mask from the other side's contour and queues that segment in pending.
 */
package app.layout2;

import algorithm.Mapper;
import algorithm.Table;
import geometry.Contour;
import geometry.Point2;
import graph.Lookup;
import graph.Mask;
import graph.Segment;
import graph.Side;
import graph.Vertex;

import java.util.ArrayList;
import java.util.Iterator;

/*
	Вычислитель пошаговых решений задачи.
*/
public final class Solver {
	public Table table = new Table();
	public Mapper counter = new Mapper();
	/**
	 * Built with BoundsFixerFactory, which is what lets propagateFlags cast lookup results to
	 * BoundsFixer.
	 */
	public Lookup lookup = new Lookup(new BoundsFixerFactory());

	public Side[] slots;

	public ArrayList pending = new ArrayList();
	
	public Solver (Side[] slots) {
		this.slots = slots;
	}

	/*
		Updates the cell masks at the vertices of the segments of one side.
	*/
	public final void propagateFlags (int index) {
		for (Iterator it = slots[index].segments.iterator(); it.hasNext(); ) {
			Segment segment = (Segment) it.next();
			// value to set
			int z = segment.mask.value(index);
			// corner vertex flags
			for (Iterator it2 = segment.graph.vertices.values().iterator(); it2.hasNext(); ) {
				Vertex v = (Vertex) it2.next();
				Point2 point = v.point;
				
				BoundsFixer range = (BoundsFixer) lookup.get(point);

				if (z == 1) {
					// 1 > 0, otherwise > 1
					if (range.mask == null)
						continue;
					// dest vertex flag
					int u = range.mask.value(index);

					// Flips the value: 1 becomes 0 and anything else becomes 1. A vertex reached
					// by two segments whose z is 1 therefore returns to its start value (0 to 1 to
					// 0).
					int x = (u == 0 || u != 1) ? 1 : 0;
					
					range.mask.set(index, x);
				} else {
					// unset > 0
					if (range.mask == null || range.mask.isUnset(index)) {
						if (range.mask == null) {
							range.mask = new Mask(index, 0);
							continue;
						}
						
						range.mask.set(index, 0);
					}
				}
			}
		}
	}

	/*
		Labels the isolated segments of one side against the contour of the other side.
	*/
	public final void assignLabels (int source, int target) {
		for (Iterator it = slots[source].segments.iterator(); it.hasNext(); ) {
			Segment m = (Segment) it.next();

			if (!m.isolated)
				continue;
			
			Contour other = slots[target].contour;

			// With dimension 0 or less every position becomes 2. Otherwise every position gets the
			// id from counter.locate, which is passed null when the segment has no points.
			if (other.dimension() <= 0) {
				for (int i = 0; i < m.mask.rows[target].values.length; i++)
					m.mask.rows[target].values[i] = 2;
			} else {
				Point2 start = m.points.length > 0 ? m.points[0] : null;
				
				int id = counter.locate(start, other);

				for (int i = 0; i < m.mask.rows[target].values.length; i++)
					m.mask.rows[target].values[i] = id;
			}
			
			pending.add(m);
		}
	}
}
