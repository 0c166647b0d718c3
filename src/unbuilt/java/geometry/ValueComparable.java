/*
 * Holds front and back lists, an anchor point, bounds and a ValueState. compareTo reads only
 * anchor.x, so both anchors must be set. Equal x values compare as 0.
 */
package geometry;

import shapes.Envelope;
import shapes.Point2;

import java.util.ArrayList;

/**
 * Ordered by the x coordinate of its anchor point.
 */
public final class ValueComparable implements Comparable {
    public ArrayList front = new ArrayList();
    public ArrayList back  = new ArrayList();

    public Point2   anchor = null;
    public Envelope bounds = null;
    public ValueState state = new ValueState();

    @Override
    public int compareTo(Object obj) {
        // A non-ValueComparable argument fails this cast with ClassCastException.
        ValueComparable other = (ValueComparable) obj;

        if ( anchor.x < other.anchor.x ) {
            return -1;
        }
        if ( anchor.x > other.anchor.x ) {
            return 1;
        }
        return 0;
    }
}
