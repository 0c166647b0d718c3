/*
 * Formats timestamps for display and builds a Persian-calendar date picker limited to a one-week
 * window. The formatters that take a Long expect seconds since the epoch and multiply by 1000
 * before building a PersianDate. formatDateTimeShort works on a pattern string instead. The
 * picker's listener calls setTimeOfDay to move the window's start back to midnight of the day the
 * picker was built.
 */
package com.torvira.baarnet.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.torvira.baarnet.R
import com.torvira.baarnet.app.MyApplication
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import saman.zamani.persiandate.PersianDate
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Drops the year from text in the yyyy/MM/dd-HH:mm pattern, leaving MM/dd-HH:mm. Both formats use
 * the device's default locale. Text the input pattern cannot read makes parse throw ParseException
 * to the caller.
 */
@Throws(ParseException::class)
fun formatDateTimeShort(dateString: String): String {
    val inputFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault())

    val outputFormat: DateFormat = SimpleDateFormat("MM/dd-HH:mm", Locale.getDefault())

    val date: Date = inputFormat.parse(dateString) ?: Date()

    return outputFormat.format(date)
}

@SuppressLint("DefaultLocale")
fun formatTimeAndDate(timestamp: Long): String {
    val persianDate = PersianDate(timestamp * 1000)

    // Hour and minute are zero-padded to two digits, but the date parts below are not padded, so a
    // single-digit month shows as one digit.
    val time = String.format("%02d:%02d", persianDate.hour, persianDate.minute)

    val date = "${persianDate.shYear}/${persianDate.shMonth}/${persianDate.shDay}"

    return "$time - $date"
}

@SuppressLint("DefaultLocale")
fun formatDate(timestamp: Long): String {
    val persianDate = PersianDate(timestamp * 1000)

    // Gives month and day only, with no year and no zero padding.
    return "${persianDate.shMonth}/${persianDate.shDay}"
}

@SuppressLint("DefaultLocale")
fun formatTime(timestamp: Long): String {
    val persianDate = PersianDate(timestamp * 1000)

    return String.format("%02d:%02d", persianDate.hour, persianDate.minute)
}

fun createDatePicker(
    context: Context,
    onDateSelected: (PersianPickerDate) -> Unit,
    onInvalidDateSelected: () -> Unit
): PersianDatePickerDialog {
    // today holds the moment the picker was built, not the moment a date is chosen, so a dialog
    // left open keeps its original bounds.
    val today = PersianDate()
    // Only dates from now up to one week ahead are accepted
    val maxDate = PersianDate(today.time + TimeUnit.DAYS.toMillis(7))
    val picker = PersianDatePickerDialog(context)
        .setPositiveButtonString(context.getString(R.string.confirm))
        .setNegativeButton(context.getString(R.string.close))
        .setTodayButton(context.getString(R.string.today))
        .setCancelable(false)
        .setTodayButtonVisible(true)
        .setMinYear(1300)
        .setMaxYear(-1)
        .setTitleType(2)
        .setShowInBottomSheet(false)
        .setTypeFace(
            Typeface.createFromAsset(
                MyApplication.getInstance()!!.assets,
                "font/iran_sans_medium.ttf"
            )
        )
        .setActionTextSize(16)
        .setActionTextColor(ContextCompat.getColor(context, R.color.orange))
        .setTitleColor(ContextCompat.getColor(context, R.color.purple_light))
        .setListener(object : PersianPickerListener {
            override fun onDismissed() {}
            override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                val selectedDate = persianPickerDate.timestamp
                // The picker gives the chosen day's midnight: today counts from its start.
                if (selectedDate >= setTimeOfDay(today.time, 0, 0) && selectedDate <= (maxDate.time)) {
                    onDateSelected.invoke(persianPickerDate)
                } else {
                    onInvalidDateSelected.invoke()
                }
            }
        })
    return picker
}

/**
 * Keeps date's calendar day in the device's default time zone, sets the clock to hour:minute and
 * clears seconds and milliseconds; for example, setTimeOfDay(t, 0, 0) gives the midnight that
 * starts t's day.
 */
fun setTimeOfDay(date: Long, hour: Int, minute: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
