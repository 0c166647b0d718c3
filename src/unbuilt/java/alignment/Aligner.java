/*
 * Recursively halves index ranges over a point array and prunes them with envelopes set from each
 * range's first and last points. alignRange pairs this aligner's range with another aligner's and
 * reports each surviving pair of single segments to the overlap handler. scanRange tests ranges
 * against a given envelope and, for each surviving segment, checks its direction through the
 * tuning and may set a path node at the tuning center.
 */
package alignment;

import geometry.Envelope;
import geometry.Point2;

import sequence.Path;
import sequence.Scoring;
import sequence.Sequence;

import trace.Trace;
import trace.Tuning;

public final class Aligner {
    public Object _base;
    public Envelope _buffer = null;
    public int _mark;
    public Point2[] _pts;
    public int _ptsBeg;
    public int _ptsEnd;

    /**
     * alignRange casts base to Sequence and scanRange casts it to Path, so base must suit the
     * method that is called.
     */
    public Aligner(Point2[] ptsTgt, int ptsTgtBeg, int ptsTgtEnd, Sequence base) {
        this._pts = ptsTgt;
        this._ptsBeg = ptsTgtBeg;
        this._ptsEnd = ptsTgtEnd;
        this._base = base;
    }

    // Halves both point ranges until single segments remain, skipping pairs whose envelopes do not meet
    public final void alignRange(int beg0, int end0, Aligner other, int beg1, int end1, Scoring.OverlapAction options) {
        Point2[] pts = this._pts;
        Point2 ptBeg = pts[beg0];
        Point2 ptEnd = pts[end0];
        Point2[] otherPts = other._pts;
        Point2 ptTgtBeg = otherPts[beg1];
        Point2 ptTgtEnd = otherPts[end1];
        // A pair of single segments is reported with no envelope test of its own; only its
        // enclosing ranges were tested.
        if (end0 - beg0 == 1 && end1 - beg1 == 1) {
            Sequence seq1 = (Sequence) this._base;
            Sequence seq2 = (Sequence) other._base;
            options.handler.overlap(seq1, beg0, seq2, beg1);
            return;
        }
        options.env1.SetCorners(ptBeg.x, ptEnd.x, ptBeg.y, ptEnd.y);
        options.env2.SetCorners(ptTgtBeg.x, ptTgtEnd.x, ptTgtBeg.y, ptTgtEnd.y);
        // The test has to come before recursing because the nested calls overwrite env1 and env2
        // in the shared options.
        if (!options.env1.Intersects(options.env2)) {
            return;
        }
        // Example: the range 0 to 4 splits into 0 to 2 and 2 to 4. A single segment 5 to 6 gives
        // midpoint 5, so only 5 to 6 stays while the other side keeps halving.
        int sep0 = (beg0 + end0) / 2;
        int sep1 = (beg1 + end1) / 2;
        if (beg0 < sep0) {
            if (beg1 < sep1) {
                alignRange(beg0, sep0, other, beg1, sep1, options);
            }
            if (sep1 < end1) {
                alignRange(beg0, sep0, other, sep1, end1, options);
            }
        }
        if (sep0 < end0) {
            if (beg1 < sep1) {
                alignRange(sep0, end0, other, beg1, sep1, options);
            }
            if (sep1 < end1) {
                alignRange(sep0, end0, other, sep1, end1, options);
            }
        }
    }

    public final void scanRange(Envelope trace, int beg, int end, Trace.SelectAction options) {
        Point2[] pts = this._pts;
        Point2 ptBeg = pts[beg];
        Point2 ptEnd = pts[end];
        options.env1.SetCorners(ptBeg.x, ptEnd.x, ptBeg.y, ptEnd.y);
        boolean z = true;
        if (end - beg == 1) {
            Path path = (Path) this._base;
            Sequence envBase = options.env_base;
            // The segment is skipped when env_base is this path and beg equals intVal.
            if (envBase == null || path != envBase || beg != options.intVal) {
                Tuning tuning = options.env_model;
                Point2[] pathPts = path.pts;
                Point2 pt0 = pathPts[beg];
                int b1 = beg + 1;
                Point2 pt1 = pathPts[b1];
                boolean plausible;
                // Any other scale first converts each coordinate with SpaceToAngle into the
                // scratch points scr0 and scr1.
                if (tuning.scale == 1.0) {
                    plausible = tuning.IsPlausibleDir(pt0, pt1);
                } else {
                    Point2 scr0 = tuning.scr0;
                    scr0.x = tuning.SpaceToAngle(pt0.x);
                    scr0.y = tuning.SpaceToAngle(pt0.y);
                    Point2 scr1 = tuning.scr1;
                    scr1.x = tuning.SpaceToAngle(pt1.x);
                    scr1.y = tuning.SpaceToAngle(pt1.y);
                    plausible = tuning.IsPlausibleDir(tuning.scr0, tuning.scr1);
                }
                if (plausible) {
                    Point2 p = tuning.center;
                    Point2[] pathPts2 = path.pts;
                    // The node goes at beg + 1 when that point passes WithinDpi against the
                    // center, otherwise at beg.
                    int bt = b1 < pathPts2.length && p.WithinDpi(pathPts2[b1]) ? b1 : beg;
                    path.nodes.SetPt(bt, p);
                } else {
                    z = false;
                }
                // Each tested segment overwrites booVal, so it ends up holding the last result.
                options.booVal = z;
            }
            return;
        }
        if (!trace.Intersects(options.env1)) {
            return;
        }
        int med = (beg + end) / 2;
        if (beg < med) {
            scanRange(trace, beg, med, options);
        }
        if (med < end) {
            scanRange(trace, med, end, options);
        }
    }
}
