package app.geometry;

/**
 * index must stay below owner.breaks.length - 1, because breaks[index + 1] is read.
 */
public final class SweepCursor {

    public ChainIntersector owner;
    public int index;

    /**
     * Constructs a SweepCursor for the given range of a ChainIntersector.
     *
     * @param  owner  the ChainIntersector owning the range
     * @param  index  Selects the subrange in the owner's range.
     *      The subrange will run from the owner's <code>index</code>th break
     *      to the owner's <code>(index+1)</code>th break.
     */
    public SweepCursor(ChainIntersector owner, int index) {
        this.owner = owner;
        this.index = index;
    }

}
