// Stand-in for PersianDatePickerDialog (ir.hamsaa:persiandatepicker, not served by Maven Central):
// a dialog with year, month and day wheels of the Jalali calendar within the configured years, a
// title naming the chosen day, and positive, negative and "today" buttons that report to the
// PersianPickerListener. The calendar arithmetic is the app's own calendar.PersianCalendar.
package ir.hamsaa.persiandatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.TimeZone;

import calendar.PersianCalendar;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

public class PersianDatePickerDialog {

    /** A year bound of -1 means the current Jalali year. */
    private static final int THIS_YEAR = -1;
    /** Years offered around the current one when a bound is not set. */
    private static final int DEFAULT_YEAR_SPAN = 100;

    private static final int NO_TITLE = 0;
    private static final int WEEKDAY_DAY_MONTH_YEAR = 2;
    private static final int MONTH_YEAR = 3;

    /**
     * These are Latin transliterations, while the library shows the month names in Persian script.
     */
    private static final String[] MONTH_NAMES = {
            "Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
            "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"
    };

    /** Julian day number of 1970-01-01. */
    private static final long EPOCH_JDN = 2440588;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private String positiveButtonString = "OK";
    private String negativeButtonString = "Cancel";
    private String todayButtonString = "Today";
    private boolean todayButtonVisible;
    private boolean cancelable = true;
    private int minYear;
    private int maxYear;
    private int titleType = NO_TITLE;
    private boolean showInBottomSheet;
    private Typeface typeFace;
    private int actionTextSize = 12;
    private int actionTextColor = Color.GRAY;
    private int titleColor = Color.BLACK;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String positiveButtonString) {
        this.positiveButtonString = positiveButtonString;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String negativeButton) {
        this.negativeButtonString = negativeButton;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String todayButton) {
        this.todayButtonString = todayButton;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        this.todayButtonVisible = visible;
        return this;
    }

    /** Whether back and a touch outside close the dialog. */
    public PersianDatePickerDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The first Jalali year offered, or -1 for the current year. */
    public PersianDatePickerDialog setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    /** The last Jalali year offered, or -1 for the current year. */
    public PersianDatePickerDialog setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    /**
     * What the title shows: 0 nothing, 1 day month year, 2 weekday day month year, 3 month year.
     */
    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean showInBottomSheet) {
        this.showInBottomSheet = showInBottomSheet;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
        return this;
    }

    /** Text size of the buttons, in sp. */
    public PersianDatePickerDialog setActionTextSize(int size) {
        this.actionTextSize = size;
        return this;
    }

    /** Text colour of the buttons. */
    public PersianDatePickerDialog setActionTextColor(int color) {
        this.actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        int[] today = jalaliOf(System.currentTimeMillis());
        int firstYear = resolveYear(minYear, today[0], today[0] - DEFAULT_YEAR_SPAN);
        int lastYear = resolveYear(maxYear, today[0], today[0] + DEFAULT_YEAR_SPAN);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(titleColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTypeface(typeFace);
        titleText.setVisibility(titleType == NO_TITLE ? View.GONE : View.VISIBLE);
        root.addView(titleText);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker yearPicker = addWheel(wheels, firstYear, lastYear);
        NumberPicker monthPicker = addWheel(wheels, 1, 12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        NumberPicker dayPicker = addWheel(wheels, 1, 31);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button positiveButton = addButton(buttons, positiveButtonString);
        Button negativeButton = addButton(buttons, negativeButtonString);
        Button todayButton = addButton(buttons, todayButtonString);
        todayButton.setVisibility(todayButtonVisible ? View.VISIBLE : View.GONE);
        root.addView(buttons);

        Runnable refresh = () -> {
            // The day wheel follows the length of the chosen month.
            dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
            updateTitle(titleText, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        };
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> refresh.run();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        View.OnClickListener showToday = view -> {
            yearPicker.setValue(Math.max(firstYear, Math.min(today[0], lastYear)));
            monthPicker.setValue(today[1]);
            dayPicker.setValue(today[2]);
            refresh.run();
        };
        // The wheels always open on today's date, whereas the library opens on the date given to
        // setInitDate.
        showToday.onClick(todayButton);

        AppCompatDialog dialog;
        if (showInBottomSheet) {
            dialog = new BottomSheetDialog(context);
            dialog.setContentView(root);
        } else {
            dialog = new AlertDialog.Builder(context).setView(root).create();
        }
        dialog.setCancelable(cancelable);

        todayButton.setOnClickListener(showToday);
        negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDismissed();
            }
            dialog.dismiss();
        });
        positiveButton.setOnClickListener(view -> {
            if (listener != null) {
                long timestamp = midnightOf(
                        yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                PersianPickerDate date = () -> timestamp;
                listener.onDateSelected(date);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private int resolveYear(int bound, int thisYear, int whenUnset) {
        if (bound > 0) {
            return bound;
        }
        return bound == THIS_YEAR ? thisYear : whenUnset;
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(actionTextColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionTextSize);
        button.setTypeface(typeFace);
        button.setBackgroundColor(Color.TRANSPARENT);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void updateTitle(TextView titleText, int year, int month, int day) {
        String monthYear = MONTH_NAMES[month - 1] + " " + year;
        switch (titleType) {
            case NO_TITLE:
                return;
            case MONTH_YEAR:
                titleText.setText(monthYear);
                return;
            case WEEKDAY_DAY_MONTH_YEAR:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(midnightOf(year, month, day));
                // Weekday names come from the default locale, so they follow the device language
                // instead of always being Persian as in the library.
                String weekday = DateFormatSymbols.getInstance().getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
                titleText.setText(weekday + " " + day + " " + monthYear);
                return;
            default:
                titleText.setText(day + " " + monthYear);
        }
    }

    /** Days in a Jalali month (1-based): six of 31, five of 30, and Esfand of 29 or 30. */
    private static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return PersianCalendar.isLeapYear(year) ? 30 : 29;
    }

    /** Jalali year, month (1-based) and day of the local day holding [millis]. */
    private static int[] jalaliOf(long millis) {
        long localMillis = millis + TimeZone.getDefault().getOffset(millis);
        long packed = PersianCalendar.jdnToDate(Math.floorDiv(localMillis, DAY_MILLIS) + EPOCH_JDN);
        return new int[] {(int) (packed >> 16), (int) ((packed >> 8) & 0xff) + 1, (int) (packed & 0xff)};
    }

    /** Local midnight of a Jalali day (month 1-based), in milliseconds since the epoch. */
    private static long midnightOf(int year, int month, int day) {
        long epochDay = PersianCalendar.dateToJdn(year, month - 1, day) - EPOCH_JDN;
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * DAY_MILLIS);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTimeInMillis();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
