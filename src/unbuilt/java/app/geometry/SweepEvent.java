package app.geometry;

/**
 *  A sweep-line event for a monotone chain range.
 *
 */
public final class SweepEvent implements Comparable {

    public Object payload;
    public double x;
    /** The matching left event of a right event; null for a left event. */
    public SweepEvent partner;
    /** 1 indicates a left event, 2 indicates a right event. */
    public int kind;
    /** For a left event, the queue index of its right event. */
    public int position;
    /** The chain range this event belongs to. */
    public Object cursor;

    public SweepEvent(Object payload, double x, SweepEvent partner, SweepCursor cursor) {
        this.payload = payload;
        this.x = x;
        this.partner = partner;
        // The kind is derived from partner, so a left event must be created without one.
        kind = (partner == null ? 1 : 2);
        this.cursor = cursor;
    }

    @Override
    public final int compareTo(Object that) {
        double xTest = ((SweepEvent) that).x;

        // Events sort by x; on equal x, left events come first, so ranges touching at one x still
        // overlap.
        if (x < xTest) {
            return -1;
        }
        else if (x > xTest) {
            return 1;
        }
        else if (kind < ((SweepEvent) that).kind) {
            return -1;
        }
        else if (kind > ((SweepEvent) that).kind) {
            return 1;
        }
        else {
            return 0;
        }
    }
}
