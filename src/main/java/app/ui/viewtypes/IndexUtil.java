package app.ui.viewtypes;

public final class IndexUtil {
    public static final int toZeroBased(int i) {
        // Maps 1-based to 0-based, e.g. 3 becomes 2; throw null raises NullPointerException.
        if (i != 0) return i - 1;
        // Zero is not a valid input.
        throw null;
    }
}
