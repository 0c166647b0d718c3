/*
 * Holds one process-wide set of timing and paging values as public static fields, so every caller
 * in the process reads and writes the same copy. Each field has a getter and setter that only read
 * or assign it, with no checks, clamping or locking. Because the fields are public, assigning them
 * directly has the same effect as calling the setters. Nothing ties the values together:
 * setPageIndex does not compare against pageCount, and scale, mode and flags keep whatever the
 * last writer stored.
 */
package app.ui.viewtypes;

public final class TimingState {
    public static long baseTime;
    public static int count;
    public static int flags;
    public static int mode;
    public static float scale;
    public static int pageCount;
    public static int pageIndex;
    /**
     * Nanosecond values are stored exactly as given; no unit conversion happens here.
     */
    public static long timestampNanos;
    public static long durationNanos;

    public static final int getPageIndex() {
        return pageIndex;
    }

    public static final void setScale(float value) {
        scale = value;
    }

    public static final void setPageIndex(int value) {
        pageIndex = value;
    }

    public static final void setTimestampNanos(long value) {
        timestampNanos = value;
    }

    public static final int getPageCount() {
        return pageCount;
    }

    public static final void setPageCount(int value) {
        pageCount = value;
    }

    public static final void setBaseTime(long value) {
        baseTime = value;
    }

    public static final float getScale() {
        return scale;
    }

    public static final void setFlags(int value) {
        flags = value;
    }

    public static final void setDurationNanos(long value) {
        durationNanos = value;
    }

    public static final int getFlags() {
        return flags;
    }

    public static final void setMode(int value) {
        mode = value;
    }

    public static final long getTimestampNanos() {
        return timestampNanos;
    }

    public static final void setCount(int value) {
        count = value;
    }

    public static final long getBaseTime() {
        return baseTime;
    }

    public static final int getMode() {
        return mode;
    }

    public static final long getDurationNanos() {
        return durationNanos;
    }

    public static final int getCount() {
        return count;
    }
}
