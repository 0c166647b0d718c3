/*
 * Builds a closed outline around a point sequence at a positive distance. Two or more points are
 * simplified and walked forward, with an end cap closing the far end. The spine is then
 * re-simplified with the opposite tolerance sign and walked backward, closing the start. A single
 * point instead yields a full circle. Both cases accumulate points in the walker's OffsetResult
 * sink, which is finished and returned as an array.
 */
package geometry;

import shapes.Callback;
import shapes.Point2;
import shapes.Segment;

import java.util.ArrayList;

/**
 * Produces offset curves around a sequence of points.
 *
 */
public final class CurveOffsetter {
    /**
     * Holds the most recent requested offset. The simplification tolerance is derived from it, and
     * PathBuilder sets it directly before its own walks.
     */
    public double lastOffset = 0.0;
    public Callback step;
    public Solver solver;

    public CurveOffsetter(Callback step, Solver solver) {

        this.step = step;
        this.solver = solver;
    }

    /**
     * @param spine to offset
     * @param offset dist.
     * @return offseted list or {@code null}
     */
    public Point2[] offset(Point2[] spine, double offset) {

        Point2[] result = null;

        // The offset is recorded before the sign checks, so even a rejected zero or negative
        // offset becomes lastOffset.
        lastOffset = offset;

        // Zero or negative offsets produce no outline; PathBuilder treats null as nothing to add.
        if (offset < 0.0) {
            return null;
        }

        if (offset == 0.0) {
            return null;
        }

        offset = Math.abs(offset);

        OffsetWalker walker = new OffsetWalker(this.step, this.solver, offset);

        int lastPointIndex;
        Point2 firstPoint;
        Point2 secondPoint;
        Segment segment;

        if (spine.length > 1) {
            // The tolerance is 1% of the offset, e.g. an offset of 5 gives 0.05.
            final double commonTol = lastOffset / 100.0;
            Point2[] internalSpine = Simplifier.simplify(spine, commonTol);

            // Simplifier never drops indices 0 and 1, because its triples start at index 1. A
            // spine of two or more points therefore still has at least two after simplification,
            // so index 1 here is valid.
            lastPointIndex = internalSpine.length - 1;
            firstPoint = internalSpine[0];
            secondPoint = internalSpine[1];
            walker.first = firstPoint;
            walker.second = secondPoint;
            // Both passes use side 1. Walking the reversed spine on the same side puts the return
            // outline on the other geometric side.
            walker.side = 1;
            segment = walker.segment;
            segment.a.x = firstPoint.x;
            segment.a.y = firstPoint.y;
            segment.b.x = secondPoint.x;
            segment.b.y = secondPoint.y;
            // Seeds the walker's sweep from the first segment before any further points are added.
            OffsetWalker.initialize(
                    segment,
                    1,
                    walker.distance,
                    walker.sweep);

            for (int index = 2; index <= lastPointIndex; ++index) {
                walker.extend(internalSpine[index], true);
            }

            // Begins the cap arc at the current sweep front, then closes the end between the last
            // two points.
            walker.arcResult.startSweep(walker.sweep.front);
            walker.close(internalSpine[lastPointIndex  - 1],
                    internalSpine[lastPointIndex]);

            // the way back is simplified with the opposite sign
            internalSpine = Simplifier.simplify(spine, -commonTol);

            // The return pass starts at the last point and heads toward the previous one. It uses
            // a spine simplified with a negative tolerance, which flips the orientation that
            // Simplifier treats as removable.
            lastPointIndex = internalSpine.length - 1;
            firstPoint = internalSpine[lastPointIndex];
            secondPoint = internalSpine[lastPointIndex - 1];
            walker.first = firstPoint;
            walker.second = secondPoint;
            walker.side = 1;
            segment = walker.segment;
            segment.a.x = firstPoint.x;
            segment.a.y = firstPoint.y;
            segment.b.x = secondPoint.x;
            segment.b.y = secondPoint.y;
            OffsetWalker.initialize(
                    segment,
                    1,
                    walker.distance,
                    walker.sweep);

            // Extends backward from the third-to-last point down to index 0.
            for (int index = lastPointIndex - 2; index >= 0; --index) {
                walker.extend(internalSpine[index], true);
            }

            walker.arcResult.startSweep(walker.sweep.front);
            walker.close(internalSpine[1],
                    internalSpine[0]);
        } else {
            // a single point gives a full circle around it
            Point2 pt = spine[0];
            OffsetResult arcResult = walker.arcResult;

            // The circle starts at angle 0, one distance to the right of the centre, matching the
            // start of the 0 to 2π arc below. z is NaN.
            Point2 firstA = new Point2(
                    pt.x + walker.distance,
                    pt.y,
                    Double.NaN);

            arcResult.precision.round(firstA);
            // The start point is added only when the sink is empty or the point is at least
            // minDistance from the last stored point.
            if (arcResult.sink.size() >= 1) {
                ArrayList sink = arcResult.sink;
                if (!(firstA.distance((Point2) sink.get(sink.size() - 1)) < arcResult.minDistance)) {
                    arcResult.sink.add(firstA);
                }
            } else {
                arcResult.sink.add(firstA);
            }
            // Sweeps a full turn, from angle 0 to 2π, with direction -1 around the single point.
            walker.arc(pt, 0.0, 2.0 * Math.PI, -1, walker.distance);
        }

        // finish runs for both branches before the sink is converted into the returned array.
        walker.arcResult.finish();

        result = (Point2[]) walker.arcResult.sink.toArray(OffsetResult.TEMPLATE);

        return result;
    }
}
