/*
 * Tests two chains against each other by recursive halving. intersectRanges takes an index range
 * on this chain and one on another ChainIntersector. It drops pairs for which boxA.d(boxB) is
 * false once both boxes are set from the ranges' end vertices, and otherwise splits the ranges
 * until each spans one segment. There the segment endpoints go to the shared IntersectionState's
 * range object; depending on its answers and the state's flags, segment indices are recorded on
 * the chains and hitA and hitB are set. The breaks array, built once in the constructor, gives
 * EventQueue the index ranges it passes in.
 */
package app.geometry;

import b.g_2;

import bi.d_2;
import bi.n_2;

import h5.a_2;
import h5.e_2;

import java.util.Iterator;

/**
 * Capable of determining if two chains intersect.
 */
public final class ChainIntersector {

    /**
     * Boxes are set from these vertices, while the single-segment test reads coordinates from
     * chain.c.
     */
    public a_2[] vertices;
    /**
     * Starts at 0 and ends at the last vertex index, so consecutive entries bound one section; the
     * chain needs at least two vertices.
     */
    public int[] breaks;
    /**
     * Scratch boxes reused by every call; each call sets and compares them before recursing, so
     * nested calls overwriting them does no harm.
     */
    public e_2 boxA = new e_2();
    public e_2 boxB = new e_2();
    public d_2 chain;

    /**
     * @param  chain  the chain which this
     *      ChainIntersector will help compute intersections for
     */
    public ChainIntersector(d_2 chain) {
        this.chain = chain;
        vertices = chain.d();
        breaks = MonotoneBreaks.findBreaks(vertices);
    }

    /** Finds intersections between two subranges specified by ranges of indices. */
    public final void intersectRanges(int aStart, int aEnd, ChainIntersector chainB,
                                 int bStart, int bEnd, IntersectionState state) {
        a_2 aStartPoint = vertices[aStart];
        a_2 aEndPoint = vertices[aEnd];
        a_2 bStartPoint = chainB.vertices[bStart];
        a_2 bEndPoint = chainB.vertices[bEnd];

        // Both ranges are down to one segment each, e.g. [3,4] against [7,8].
        if (aEnd - aStart == 1 && bEnd - bStart == 1) {

            // When a chain is tested against itself, a segment is never compared with itself.
            if (chain != chainB.chain || aStart != bStart) {

                // intersect two ranges with only one segment each
                state.range.a(chain.c[aStart], chain.c[aStart + 1],
                    chainB.chain.c[bStart], chainB.chain.c[bStart + 1]);

                if (state.range.c()) {
                    // Both chains' f flags are cleared as soon as range.c() is true, even if the
                    // hit is excluded just below.
                    if (state.resetFlags) {
                        chain.f = false;
                        chainB.chain.f = false;
                    }

                    // record the indices of segments containing the intersection
                    if (! (chain == chainB.chain && state.range.a == 1 &&
                        ((Math.abs(aStart - bStart) == 1) ||
                        (chain.c[0].equals(chain.c[chain.c.length - 1]) &&
                        ((aStart == 0 && bStart == chain.c.length - 1) ||
                        (bStart == 0 && aStart == chain.c.length - 1)))))) {

                        // Indices are recorded unless the result is range.i() and touching is
                        // disallowed; the last argument, 0 or 1, tells the two sides apart.
                        if (state.allowTouch || ! state.range.i()) {
                            chain.b(state.range, aStart, 0);
                            chainB.chain.b(state.range, bStart, 1);
                        }

                        if (state.range.i()) {
                            a_2 intersectionPoint = (a_2) state.range.c[0].clone();

                            // hitA is set before the pending lists are checked, so it can be true
                            // while hitB stays false.
                            state.hitA = true;
                            // A match in either list returns from this base call only; the
                            // caller's recursion carries on with its remaining subrange pairs.
                            if (state.pendingLists != null) {
                                for (Iterator i = state.pendingLists[0].iterator(); i.hasNext(); ) {
                                    n_2 restrictionA = (n_2) i.next();
                                    if (state.range.e(restrictionA.c)) {
                                        return;
                                    } 
                                }                   
                                for (Iterator i = state.pendingLists[1].iterator(); i.hasNext(); ) {
                                    n_2 restrictionB = (n_2) i.next();
                                    if (state.range.e(restrictionB.c)) {
                                        return;
                                    } 
                                }                   
                            }
                            state.hitB = true;
                        }
                    }
                }
            }
        }
        else {
            // does an intersection seem plausible?
            boxA.a(aStartPoint.a, aEndPoint.a, aStartPoint.b, aEndPoint.b);
            boxB.a(bStartPoint.a, bEndPoint.a, bStartPoint.b, bEndPoint.b);
            // Only pairs passing this test are split; others are dropped with all their segments.
            if (boxA.d(boxB)) {

                // divide each range into two subranges and recurse to find intersections
                int aHalf = (aStart + aEnd) / 2;
                // E.g. aStart=0, aEnd=5 gives aHalf=2, subranges [0,2] and [2,5]; [2,5] then
                // splits at 3.
                int bHalf = (bStart + bEnd) / 2;

                // A one-segment range such as [4,5] gives aHalf=4, so this branch is skipped and
                // only [4,5] recurses, keeping that segment whole while the other range splits;
                // the base case needs both to be single segments.
                if (aStart < aHalf) {
                    if (bStart < bHalf) {
                        intersectRanges(aStart, aHalf, chainB, bStart, bHalf, state);
                    }
                    if (bHalf < bEnd) {
                        intersectRanges(aStart, aHalf, chainB, bHalf, bEnd, state);
                    }
                }

                if (aHalf < aEnd) {
                    if (bStart < bHalf) {
                        intersectRanges(aHalf, aEnd, chainB, bStart, bHalf, state);
                    }
                    if (bHalf < bEnd) {
                        intersectRanges(aHalf, aEnd, chainB, bHalf, bEnd, state);
                    }
                }
            }
        }
    }
}
