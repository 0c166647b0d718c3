/*
 * Turns geometries into offset paths collected in paths, each tagged with a Mask of two bound
 * values. addPath dispatches on the concrete type. Polygons offset their shell and each hole on
 * opposite sides, lines and rings are buffered only for positive distances, and collections
 * recurse into their members. addOffsetPath does the actual walking with an OffsetWalker, sharing
 * the CurveOffsetter's step, solver and lastOffset. isFlat decides when shrinking a ring would
 * collapse it.
 */
package geometry;

import algorithms.Geometry;
import curves.Path;
import labels.Mask;
import shapes.Contour;
import shapes.Envelope;
import shapes.GeometryCollection;
import shapes.LinearRing;
import shapes.LineString;
import shapes.MultiGeometry;
import shapes.MultiLineString;
import shapes.MultiPolygon;
import shapes.Point2;
import shapes.PointUtils;
import shapes.Polygon;
import shapes.PolygonWithHoles;
import shapes.Segment;

import java.util.ArrayList;

public final class PathBuilder {
    public Contour source;
    public double distance;
    public CurveOffsetter offsetter;

    /**
     * Accumulates one Path per successful offset, in the order the geometries are visited.
     */
    public ArrayList paths = new ArrayList();

    /**
     * @param src figure
     * @param radius dist.
     * @param cp offsetter
     */
    public PathBuilder(Contour src, double radius, CurveOffsetter cp) {
        this.source = src;
        this.distance = radius;
        this.offsetter = cp;
    }

    /* tells whether the ring is too thin for the given signed distance */
    public static boolean isFlat(Polygon polygon, double distance) {
        Point2[] pts = polygon.ring.toPoints();
        // A ring with fewer than four points is flat only for a negative distance. Four points are
        // read as a triangle p0, p1, p2 plus a closing point.
        if (pts.length < 4) {
            // this should no be processed
            return (distance < 0) ? true : false;
        } else if (pts.length == 4) {
            // triangle
            Point2 p0 = pts[0];
            Point2 p1 = pts[1];
            Point2 p2 = pts[2];
            double a = p1.distance(p2);
            double b = p0.distance(p2);
            double c = p0.distance(p1);
            double sida = a + b + c;

            // The incenter weights each vertex by the length of the opposite side. For (0,0),
            // (4,0), (0,3): a = 5, b = 3, c = 4, the sum is 12, and cx = (0 + 12 + 0) / 12 = 1, cy
            // = (0 + 0 + 12) / 12 = 1.
            double cx = (a * p0.x + b * p1.x + c * p2.x) / sida;
            double cy = (a * p0.y + b * p1.y + c * p2.y) / sida;
            Point2 icenter = new Point2(cx, cy, Double.NaN);

            // The distance from the incenter to edge p0-p1 is the inscribed radius, which is 1 in
            // the example above.
            double inscradius = Geometry.distance(icenter, p0, p1);
            double d = Math.abs(distance);

            // For triangles the sign of distance is ignored; the triangle is flat whenever
            // |distance| exceeds the inradius.
            return inscradius < d;
        } else {
            Envelope env = polygon.getEnvelope();
            double w = env.isEmpty() ? 0.0 : env.maxY - env.minY;
            double h = env.isEmpty() ? 0.0 : env.maxX - env.minX;
            // Takes the smaller of the envelope's two extents, or 0 when the envelope is empty.
            double popu = Math.min(w,h);
            if (distance < 0) {
                // Only inward, negative distances can flatten a larger ring. For example, extents
                // 10 and 4 with distance -2.5 give 5 > 4, so the ring is flat.
                double twiceMag = Math.abs(distance) * 2;

                if (twiceMag > popu) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addPath(Contour geometry) {
        if (geometry.isEmpty()) {
            return;
        }

        if (geometry instanceof PolygonWithHoles) {
            PolygonWithHoles cgn = (PolygonWithHoles) geometry;
            PolygonWithHoles polygon = (PolygonWithHoles) cgn;
            double radius = this.distance ;
            // A negative distance is turned into a positive radius with bounds id 2. A positive
            // distance keeps bounds id 1.
            int boundsId = 1;
            if (radius < 0.0) {
                radius = -radius;
                boundsId = 2;
            }

            Polygon shell = polygon.shell;
            final Point2[] spine = PointUtils.copy(shell.ring.toPoints());
            // The shell, and with it every hole, is skipped when shrinking a flat shell or when a
            // non-positive distance meets a spine of fewer than three points.
            if ((this.distance < 0 && isFlat(shell, distance))
                || (this.distance <= 0 && spine.length < 3)) {
                // we skip here this flat polygon
            } else {
                // The shell uses bounds (2, 0) and each hole uses (0, 2), so shell and hole paths
                // carry mirrored masks.
                addOffsetPath(spine, radius, boundsId, 2, 0);

                for (int chdrIndex = 0; chdrIndex < polygon.holes.length; ++chdrIndex) {
                    Polygon chdr = polygon.holes[chdrIndex];

                    final Point2[] holeSpine = PointUtils.copy(chdr.ring.toPoints());

                    // When growing, a hole is checked with the negated distance because the hole
                    // shrinks. A hole that would close up is skipped.
                    if (!(this.distance > 0 && isFlat(chdr,  -distance))) {

                        // holes take the opposite side of the shell
                        int holeBoundsId = boundsId;
                        if (boundsId == 1) {
                            holeBoundsId = 2;
                        } else if (boundsId == 2) {
                            holeBoundsId = 1;
                        }

                        addOffsetPath(holeSpine, radius, holeBoundsId, 0, 2);
                    }
                }
            }
        } else if (geometry instanceof LineString) {
            LineString sour = (LineString) geometry;

            // Open lines and lone rings are buffered only for positive distances. Zero or negative
            // distances add nothing.
            if (this.distance <= 0.0) {
                return;
            }

            final Point2[] spine = PointUtils.copy(sour.points.toPoints());
            final Point2[] thick = this.offsetter.offset(spine, this.distance);

            // A null or single-point result from the offsetter adds no path.
            if (thick == null || thick.length < 2) {
                return;
            }
            // Line buffers always get the mask (0, 2, 0).
            paths.add(new Path(thick, new Mask(0,
                            2,
                            0)));
        } else if (geometry instanceof LinearRing) {
            LinearRing sour = (LinearRing) geometry;

            if (this.distance <= 0.0) {
                return;
            }

            final Point2[] spine = sour.getPoints();
            final Point2[] thick = this.offsetter.offset(spine, this.distance);
            if (thick == null || thick.length < 2) {
                return;
            }
            paths.add(new Path(thick, new Mask(0,
                            2, 0)));
        } else if (geometry instanceof MultiLineString) {
            // Each collection type recurses per member, so nested collections become a flat run of
            // paths.
            MultiLineString msr = (MultiLineString) geometry;

            for (int index = 0; index < msr.geometries.length; ++index) {
                addPath(msr.geometries[index]);
            }
        } else if (geometry instanceof MultiGeometry) {
            MultiGeometry mgn = (MultiGeometry) geometry;
            for (int index = 0; index < mgn.geometries.length; ++index) {
                addPath(mgn.geometries[index]);
            }
        } else if (geometry instanceof MultiPolygon) {
            MultiPolygon mgn = (MultiPolygon) geometry;

            for (int priIndex = 0; priIndex < mgn.geometries.length; ++priIndex) {
                addPath(mgn.geometries[priIndex]);
            }
        } else if (geometry instanceof GeometryCollection) {
            GeometryCollection gc = (GeometryCollection) geometry;
            for (int index = 0; index < gc.geometries.length; ++index) {
                addPath(gc.geometries[index]);
            }
        } else {
            // Any other geometry type is rejected with its class name as the message.
            throw new UnsupportedOperationException(
                    geometry.getClass().getName());
        }
    }

    public void addOffsetPath(
            Point2[] spine,
            double radius,
            int side,
            int boundA,
            int boundB) {

        Point2[] pathPoints = null;

        // Nothing is added when the radius is zero and the spine has fewer than four points.
        if (radius != 0.0 || spine.length >= 4) {
            // A clockwise ring flips side 1 and 2 and swaps the bounds. For example, a shell with
            // side 1 and bounds (2, 0) becomes side 2 with bounds (0, 2).
            if (spine.length >= 4 && Geometry.isClockwise(spine)) {
                // clockwise rings take the opposite side and swapped bounds
                side = (side == 1) ? 2
                                : ((side == 2) ? 1 : side);
                int tmp = boundA;
                boundA = boundB;
                boundB = tmp;
            }

            // lastOffset is set first because the simplification tolerance below is read from it.
            this.offsetter.lastOffset = radius;
            // Spines of one or two points go through the offsetter's full outline, which handles
            // both the circle and two-pass cases.
            if (spine.length <= 2) {
                pathPoints = this.offsetter.offset(spine, radius);
            } else if (radius == 0.0) {
                // A zero radius copies every point through the Point2 copy constructor.
                pathPoints = new Point2[spine.length];

                for (int index = 0; index < pathPoints.length; ++index) {
                    pathPoints[index] = new Point2(spine[index]);
                }
            } else {
                OffsetWalker walker = new OffsetWalker(offsetter.step, offsetter.solver, radius);

                // The tolerance is 1% of the radius, made negative for side 2 so that Simplifier
                // tests the opposite orientation.
                final double commonTol =  this.offsetter.lastOffset / 100.0;
                final Point2[] internalSpine = Simplifier.simplify(spine,
                                side == 2 ? -commonTol : commonTol);

                int lastPointIndex = internalSpine.length - 1;
                // The walk starts on the edge from the next-to-last point to point 0. When the
                // last point repeats the first, that edge is the ring's closing edge.
                Point2 firstPoint = internalSpine[lastPointIndex - 1];
                Point2 secondPoint = internalSpine[0];
                walker.first = firstPoint;
                walker.second = secondPoint;
                walker.side = side;
                Segment segment = walker.segment;
                segment.a.x = firstPoint.x;
                segment.a.y = firstPoint.y;
                segment.b.x = secondPoint.x;
                segment.b.y = secondPoint.y;
                OffsetWalker.initialize(
                        segment,
                        side,
                        walker.distance,
                        walker.sweep);

                for (int index = 1; index <= lastPointIndex; ++index) {
                    // Only the first extension, at index 1, passes false.
                    boolean firstMet = index != 1;
                    walker.extend(internalSpine[index], firstMet);
                }

                walker.arcResult.finish();

                pathPoints = (Point2[]) walker.arcResult.sink.toArray(OffsetResult.TEMPLATE);
            }

            // Results with fewer than two points are dropped rather than stored as paths.
            if (pathPoints != null && pathPoints.length >= 2) {
                Path token = new Path(pathPoints, new Mask(0,
                                boundA,
                                boundB));

                paths.add(token);
            }
        }
    }
}
