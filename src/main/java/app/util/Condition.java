package app.util;

/**
 *  A boolean condition.
 */
public interface Condition {

    /** Returns true if the condition is satisfied. */
    boolean isSatisfied();
}
