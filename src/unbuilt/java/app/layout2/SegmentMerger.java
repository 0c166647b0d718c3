package app.layout2;

import graph.Arc;
import graph.ArcVisitor;

/*
	Segments merger.
*/
public final class SegmentMerger extends ArcVisitor {
	/*
		Visits an edge.

		Adds the edge to the merged segment of equal edges, creating one if absent.
	*/
	@Override
	public final void accept (Arc edge) {
		// Edges that are equal as keys share one MergedSegment, and only creating a new one clears
		// cache.
		MergedSegment m = (MergedSegment) groups.get(edge);

		if (m == null) {
			m = new MergedSegment(edge);
			
			groups.put(edge, m);
			
			cache = null;
		} else {
			m.members.add(edge);
		}
	}
}
