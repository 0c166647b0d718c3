package alignment;

import geometry.Envelope;
import geometry.Segment;

public class PathHolder {
    /**
     * Each holder owns a fresh Envelope, not shared between instances.
     */
    public Envelope buffer = new Envelope();

    public PathHolder() {
        // the segment is created but not kept
        new Segment();
    }
}
