/*
 * Carries the range object, the allowTouch and resetFlags switches and optional pendingLists
 * through one sweep; hitA and hitB start false and ChainIntersector only ever sets them true.
 */
package app.geometry;

import b.g_2;

import java.util.Collection;

public final class IntersectionState {

    public g_2 range;
    public boolean allowTouch;
    public boolean resetFlags;
    public Collection[] pendingLists;

    public boolean hitA = false;
    public boolean hitB = false;

    public IntersectionState(g_2 range, boolean allowTouch, boolean resetFlags) {
        this.range = range;
        this.allowTouch = allowTouch;
        this.resetFlags = resetFlags;
    }
}
