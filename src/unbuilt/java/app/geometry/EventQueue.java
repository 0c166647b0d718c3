/*
 * Runs a sweep over the monotone sections of one or more chains. addEvents turns each section into
 * a left and a right event at its smaller and larger x. processEvents sorts them, links each left
 * event to its right one, and asks ChainIntersector to intersect every pair of sections whose x
 * spans overlap and whose payloads differ or are null. addEvents must be called for all chains
 * before processEvents.
 */
package app.geometry;

import bi.d_2;

import java.util.ArrayList;
import java.util.Collections;

public final class EventQueue {

    public ArrayList events = new ArrayList();

    public final void addEvents(d_2 chain, Object payload) {
        // The ChainIntersector is built once per chain and cached in chain.e, so later calls reuse
        // its breaks.
        if (chain.e == null) {
            chain.e = new ChainIntersector(chain);
        }

        // Breaks [0,3,5] give sections 0 to 3 and 3 to 5, so four events.
        for (int i = 0; i < chain.e.breaks.length - 1; i++) {
            SweepCursor cursor = new SweepCursor(chain.e, i);
            SweepEvent left, right;

            double startX = chain.e.vertices[chain.e.breaks[i]].a;
            double endX = chain.e.vertices[chain.e.breaks[i + 1]].a;
            // Start and end are ordered by x, since a section may run either way.
            double startPosition = startX < endX ? startX : endX;
            double endPosition = startX > endX ? startX : endX;

            events.add(left = new SweepEvent(payload, startPosition, null, cursor));
            // The right event points back to its left event; the left event's position is filled
            // in by processEvents.
            events.add(right = new SweepEvent(payload, endPosition, left, cursor));
        }
    }

    public final void processEvents(IntersectionState state) {
        // Sorting is by x with left events before right ones at equal x, so sections that only
        // touch at an x still overlap.
        Collections.sort(events);

        // store locations of right events
        for (int i = 0; i < events.size(); i++) {
            // Stores each right event's sorted index in its left partner; this must be redone
            // after every sort, as it is here.
            SweepEvent matchingLeft = ((SweepEvent) events.get(i)).partner;
            if (matchingLeft != null) {
                matchingLeft.position = i;
            }
        }

        for (int i = 0; i < events.size(); i++) {
            SweepEvent leftEvent = (SweepEvent) events.get(i);

            if (leftEvent.partner == null) {
                // left event
                SweepCursor leftCursor = (SweepCursor) leftEvent.cursor;

                // Every left event between this one and its right event starts within this
                // section's x span, so their spans overlap.
                for (int j = i; j < leftEvent.position; j++) {
                    SweepEvent activeLeftEvent = (SweepEvent) events.get(j);

                    if (activeLeftEvent.partner == null) {
                        // left event, also active
                        SweepCursor activeLeftCursor = (SweepCursor) activeLeftEvent.cursor;

                        // Sections with the same non-null payload are not tested against each
                        // other.
                        if (leftEvent.payload == null || leftEvent.payload != 
                                activeLeftEvent.payload) {
                            leftCursor.owner.intersectRanges(
                                leftCursor.owner.breaks[leftCursor.index],
                                leftCursor.owner.breaks[leftCursor.index + 1],
                                activeLeftCursor.owner,
                                activeLeftCursor.owner.breaks[activeLeftCursor.index],
                                activeLeftCursor.owner.breaks[activeLeftCursor.index + 1], 
                                state);
                        }
                    }
                }
            }
        }
    }
}
