// Stand-in for PersianPickerListener of the Persian date picker dialog (ir.hamsaa:persiandatepicker,
// not served by Maven Central): told what the user did with the dialog.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
    /** The positive button was pressed on this day. */
    void onDateSelected(PersianPickerDate persianPickerDate);

    /** The negative button closed the dialog without a day. */
    void onDismissed();
}
