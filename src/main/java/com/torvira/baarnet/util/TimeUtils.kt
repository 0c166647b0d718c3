/*
 * Turns a creation timestamp into a localized relative phrase such as just now or hours ago. It
 * uses fixed millisecond constants with a 30-day month and a 365-day year.
 */
package com.torvira.baarnet.util

import android.content.Context
import com.torvira.baarnet.R

class TimeUtils {
    companion object TimeUtilsCompanion {
        private const val SECOND_MILLIS = 1000L
        private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
        private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
        private const val DAY_MILLIS = 24 * HOUR_MILLIS
        private const val MONTH_MILLIS = 30 * DAY_MILLIS
        private const val YEAR_MILLIS = 365 * DAY_MILLIS
    }

    fun getRelativeTimeSpan(context: Context, createdDate: Long): String? {
        var createdMillis = createdDate
        // Timestamps given in seconds are converted to milliseconds
        if (createdMillis < 1000000000000L) {
            createdMillis *= 1000
        }

        val now = System.currentTimeMillis()
        // Times in the future and times that are zero or negative give null instead of a phrase.
        if (createdMillis > now || createdMillis <= 0) {
            return null
        }

        val diff: Long = now - createdMillis

        // Ranges are checked in order and each bound is exclusive. A difference of 75 minutes
        // gives an hour ago. A difference of 3.5 hours gives 3 with hours_ago, because division
        // truncates. A difference of 47 hours gives yesterday.
        return when {
            diff < MINUTE_MILLIS -> {
                context.getString(R.string.just_now)
            }

            diff < 2 * MINUTE_MILLIS -> {
                context.getString(R.string.a_minute_ago)
            }

            diff < 50 * MINUTE_MILLIS -> {
                "${diff / MINUTE_MILLIS} ${context.getString(R.string.minutes_ago)}"
            }

            diff < 90 * MINUTE_MILLIS -> {
                context.getString(R.string.an_hour_ago)
            }

            diff < 24 * HOUR_MILLIS -> {
                "${diff / HOUR_MILLIS} ${context.getString(R.string.hours_ago)}"
            }

            diff < 48 * HOUR_MILLIS -> {
                context.getString(R.string.yesterday)
            }

            diff < 30 * DAY_MILLIS -> {
                "${diff / DAY_MILLIS} ${context.getString(R.string.days_ago)}"
            }

            // Months are counted in 30-day units, so 45 days gives 1 and 359 days gives 11. From
            // 360 days on, 365-day years apply, so 400 days gives 1.
            diff < 360 * DAY_MILLIS -> {
                "${diff / MONTH_MILLIS} ${context.getString(R.string.months_ago)}"
            }

            else -> {
                "${diff / YEAR_MILLIS} ${context.getString(R.string.years_ago)}"
            }
        }
    }
}
