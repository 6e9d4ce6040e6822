/*
 * Implements the promotion, date and bingo time helpers with SimpleDateFormat and Calendar.
 * formatCountdown measures the time left and passes it to formatDuration, which picks a format by
 * size and renders it through toTimeFormat. Each method reads the current time itself.
 */
package app.util2

import android.text.format.DateUtils
import datetime.BingoTimeUtil
import datetime.DateUtil
import promotion.PromotionDateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeHelper : PromotionDateUtil, DateUtil, BingoTimeUtil {

    override fun formatCountdown(
        time: Long,
        otherTime: Long,
        locale: Locale
    ): String {
        val currentTime = System.currentTimeMillis()

        // time is an epoch millisecond target; once it is reached or passed, otherTime is
        // formatted as a duration instead.
        val timeBetween = time - currentTime

        return if (timeBetween <= 0L)
            otherTime.formatDuration(locale).toString()
        else
            timeBetween.formatDuration(locale).toString()
    }

    private fun Long.formatDuration(
        locale: Locale
    ): String? {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this)
        return when {
            // Up to five minutes shows minutes and seconds, e.g. 125000 ms gives "02:05".
            // Under an hour the duration is formatted in UTC, so no zone offset shifts it.
            seconds <= TimeUnit.MINUTES.toSeconds(5) ->
                toTimeFormat(FORMAT_MM_SS, locale, UTC)

            // From five minutes to under an hour only the minute field is shown, e.g. 1,800,000 ms
            // gives 30 mins.
            seconds < TimeUnit.HOURS.toSeconds(1) ->
                "${toTimeFormat(FORMAT_M, locale, UTC)} mins"

            // Under a day, the end time is shown as a device-zone clock time, so ending at 15:00
            // gives 3:00 PM and then 3 PM.
            seconds < TimeUnit.DAYS.toSeconds(1) ->
                (System.currentTimeMillis() + this).toTimeFormat(FORMAT_H_A, locale)
                    .replace(":00", "")

            // Under a week, the weekday is added, e.g. Tue 3 PM.
            seconds < TimeUnit.DAYS.toSeconds(7) ->
                (System.currentTimeMillis() + this).toTimeFormat("$FORMAT_DAY $FORMAT_H_A",
                    locale
                )
                    .replace(":00", "")

            // A week or more has no format
            else -> {
                // No time is shown rather than the text "null".
                ""
            }
        }
    }

    /**
     * The zone defaults to the device zone, while duration formats pass UTC.
     */
    private fun Long.toTimeFormat(
        formatter: String,
        locale: Locale,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val sdf = SimpleDateFormat(formatter, locale)
        sdf.timeZone = timeZone
        return sdf.format(Date(this))
    }

    override fun isToday(date: Date?): Boolean =
        date != null && DateUtils.isToday(date.time)

    override fun getTimeUntilEndOfDay(): String {
        val currentTime = Calendar.getInstance()
        val now = currentTime.timeInMillis

        // Moves the calendar to the last millisecond of today in the device zone, so the
        // difference below is the time left today.
        currentTime[Calendar.HOUR_OF_DAY] = 23
        currentTime[Calendar.MINUTE] = 59
        currentTime[Calendar.SECOND] = 59
        currentTime[Calendar.MILLISECOND] = 999

        val millis = currentTime.timeInMillis - now
        val hh = TimeUnit.MILLISECONDS.toHours(millis)
        val mm = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hh))
        val ss = TimeUnit.MILLISECONDS.toSeconds(
            millis - TimeUnit.HOURS.toMillis(hh) -
                    TimeUnit.MINUTES.toMillis(mm))

        // Fields are not zero-padded, so 1 h 2 min 5 s gives 1:2:5.
        return "$hh:$mm:$ss"
    }

    override fun parseDate(date: String?): Date? {
        val format = SimpleDateFormat("dd/M/yy",
            Locale.getDefault())
        // A non-null string that does not match dd/M/yy makes parse throw ParseException to the
        // caller.
        return if (date != null) format.parse(date) else null
    }

    override fun getDaysLeftInMonth(): Int {
        val calendar: Calendar = Calendar.getInstance()
        val maxDaysInMonth: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // On the 30th of a 31-day month this gives 1, and on the last day it gives 0.
        return maxDaysInMonth - calendar.get(Calendar.DAY_OF_MONTH)
    }

    private companion object {
        private const val FORMAT_M: String = "m"
        private const val FORMAT_MM_SS: String = "mm:ss"
        private const val FORMAT_DAY: String = "E"
        private const val FORMAT_H_A: String = "h:mm a"
        private val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    }

}
