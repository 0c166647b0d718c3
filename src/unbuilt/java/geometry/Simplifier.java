package geometry;

import algorithms.Geometry;
import shapes.Point2;
import shapes.PointList;

/**
 * Simplify a list of points with a maximum error (vertex distance) allowed.
 */
public final class Simplifier {
    public Point2[] points;
    /**
     * One flag per point, sized to points.length in simplify; 1 marks a point dropped by
     * pruneOnce.
     */
    public byte[] removed;
    public double tolerance;
    /**
     * Either 1 or -1. A middle point may go only when Geometry.orientation of its triple equals
     * this value.
     */
    public int orientation = 1;

    /**
     * @param points input points
     */
    public Simplifier(Point2[] points) {

        this.points = points;
    }

    /**
     * @param points list
     * @param tolerance error; a negative value reverses the orientation
     * @return simplified list
     */
    public static Point2[] simplify(Point2[] points, double tolerance) {
        Simplifier simplifier = new Simplifier(points);
        simplifier.tolerance = Math.abs(tolerance); //to simplify removable test

        if (tolerance < 0) {
            // negative tolerance reverses the orientation to check
            simplifier.orientation = -1;
        }
        simplifier.removed = new byte[simplifier.points.length];

        while (simplifier.pruneOnce());

        // Reached once a pass removes nothing, since each removal can make a new neighbour triple
        // removable. Kept points are returned in input order.
        PointList retval = new PointList();
        for (int i = 0; i < simplifier.points.length; i++) {
            if (simplifier.removed[i] == 1) {
                continue;
            }

            retval.add(simplifier.points[i]);
        }

        return (Point2[]) retval.toArray(PointList.TEMPLATE);
    }

    public boolean pruneOnce() {
        boolean removedPoint = false;
        // Scanning starts with i0 at 1, so i1 is at least 2. Points 0 and 1 are never removed, and
        // i1 and i2 are the next points not yet removed.
        int i0 = 1;
        int i1;
        for (i1 = i0 + 1; i1 < points.length && removed[i1] == 1; ++i1) {
        }
        int i2;
        for (i2 = i1 + 1; i2 < points.length && removed[i2] == 1; ++i2) {
        }

        // Ends when no kept point follows i1, so the last point is never a middle point and is
        // always kept.
        while (i2 < points.length) {
            boolean toRemove = isRemovable(i0, i1, i2, tolerance);
            if (toRemove) {
                removed[i1] = 1;

                removedPoint = true;
            }

            if (toRemove) {
                // i1 is gone, continue from the end point of the triple
                i0 = i2;
            } else {
                i0 = i1;
            }
            for (i1 = i0 + 1; i1 < points.length && removed[i1] == 1; ++i1) {
            }
            for (i2 = i1 + 1; i2 < points.length && removed[i2] == 1; ++i2) {
            }
        }

        return removedPoint;
    }

    /**
     * The middle point goes only when the triple has the expected orientation and
     * Geometry.distance(p1, p0, p2) is below tolerance.
     */
    public boolean isRemovable(int index0, int index1, int index2, double tolerance) {

        final Point2 p0 = points[index0];
        final Point2 p1 = points[index1];
        final Point2 p2 = points[index2];
        int ori = Geometry.orientation(p0, p1, p2);

        double distance;

        boolean toRemove = false;

        if (ori == orientation) {
            distance = Geometry.distance(p1, p0, p2);
            toRemove = distance < tolerance;

            if (toRemove) {
                // If same orientation, we still check if intermediate points are not
                // too far, sampling them with a step of a tenth of the span

                int step = (index2 - index0 ) / 10;
                // Spans under 10 indices give a step of 0, which is raised to 1. For example,
                // index0 2 and index2 25 give a step of 2.
                if (step <= 0) {
                    step = 1;
                }

                // Samples run from index0 up to but not including index2, and include points
                // already removed. Sampling stops at the first one not below tolerance.
                for (int index = index0; index < index2; index += step) {
                    distance = Geometry.distance(points[index], p0, p2);
                    toRemove = distance < tolerance;
                    if (!toRemove) {
                        break;
                    }
                }
            }
        }

        return toRemove;
    }
}
