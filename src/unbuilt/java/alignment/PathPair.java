package alignment;

import geometry.Envelope;
import geometry.Segment;

public class PathPair {
    /**
     * Each instance gets its own pair of fresh envelopes.
     */
    public Envelope ebase = new Envelope();
    public Envelope etarget = new Envelope();

    public PathPair() {
        // segments are created but not kept
        new Segment();
        new Segment();
    }
}
