// Stand-in for PersianPickerDate of the Persian date picker dialog (ir.hamsaa:persiandatepicker,
// not served by Maven Central): the day a user picked.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerDate {
    /** The picked day, as milliseconds since the epoch at its local midnight. */
    long getTimestamp();
}
