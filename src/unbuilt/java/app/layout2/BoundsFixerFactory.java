/*
 * Supplies each requested Restriction as a BoundsFixer built around the given point, with its own
 * new SegmentMerger.
 */
package app.layout2;

import geometry.Point2;
import graph.Restriction;
import graph.RestrictionFactory;

public final class BoundsFixerFactory extends RestrictionFactory {
	// Спецмет генератор объектов.
	@Override
	public final Restriction createRestriction (Point2 item) {
		return new BoundsFixer(item, new SegmentMerger());
	}
}
