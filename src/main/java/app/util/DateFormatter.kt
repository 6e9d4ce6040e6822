/*
 * Implements DateUtils2 with date and time text helpers. It parses a fixed pattern into short
 * localized date and time, renders elapsed time and durations, builds current-time strings and the
 * device's UTC offset, and converts date strings to the system zone through the injected
 * converter. Most methods build a new formatter on each call and read the device clock, default
 * zone or default locale, so results follow device settings. The companion holds the pluralizing
 * helper used by formatTimeAgo and a standalone date formatter.
 */
package app.util

import dates.DateUtils2
import java.text.ParseException
import logging.Logger
import timezone.GmtToNewTimezoneConverter
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

class DateFormatter(
    private val gmtToNewTimezoneConverter: GmtToNewTimezoneConverter
) : DateUtils2 {

    /**
     * Returns a two-item list: the short localized date, then the short localized time. Month
     * names and AM/PM in the input are read in the default locale, and input that does not match
     * the pattern throws DateTimeParseException.
     */
    override fun parseLocalizedDates(dateString: String, locale: Locale): List<String> {
        val formatter = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.SHORT)
            .withLocale(locale)
        val formatter1 = DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(locale)
        val pattern = "MMMM d, yyyy - h:mm a"
        val parsedDate = LocalDateTime.parse(
            dateString,
            DateTimeFormatter.ofPattern(pattern)
        )
        val date = parsedDate.format(formatter)
        val time = parsedDate.format(formatter1)
        return listOf(date, time)
    }

    override fun formatTimeAgo(
        start: Long,
        end: Long,
        timeUnitMap: Map<String, String>
    ): String {
        // Works in whole seconds and picks the largest unit the gap reaches. For example,
        // 7,200,000 ms is 7200 s, which is past 3600 but under 86,400, so the result is 2 hours. A
        // year counts as 365 days, and a negative gap falls into the seconds branch.
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(end - start)
        return when {
            // A missing map key falls back to the English unit name, which formatCountWithUnit
            // then pluralizes.
            elapsed < 60 ->
                formatCountWithUnit(timeUnitMap["second"] ?: "second", elapsed)

            elapsed < 60 * 60 ->
                formatCountWithUnit(timeUnitMap["minute"] ?: "minute", elapsed / 60)

            elapsed < 60 * 60 * 24 ->
                formatCountWithUnit(timeUnitMap["hour"] ?: "hour", elapsed / 3600)

            elapsed < 60 * 60 * 24 * 365 ->
                formatCountWithUnit(timeUnitMap["day"] ?: "day", elapsed / (3600 * 24))

            else ->
                formatCountWithUnit(timeUnitMap["year"] ?: "year", elapsed / (3600 * 24 * 365))
        }
    }

    override fun formatDuration(durationInMillis: Long): String {
        // Walks hours, then minutes, then seconds, taking the whole count of each and carrying the
        // remainder. For example, 3,723,000 ms gives 1 hour, then 2 minutes, then 3 seconds.
        var count = durationInMillis.toDouble()
        val text = StringBuilder()
        for (i in 2 downTo 0) {
            val step = 1000 * 60.0.pow(i.toDouble())
            val value = floor(count / step).toInt()
            // Zero units are skipped, so a duration under one second returns an empty string.
            if (value > 0) {
                val unit = when (i) {
                    0 -> "second"
                    1 -> "minute"
                    else -> "hour"
                }
                val plural = if (value > 1) "s" else ""
                text.append(" $value $unit$plural")
            }
            count %= step
        }
        return text.toString().trim()

    }

    override fun currentDateTimeString(): String {
        // Uses a 12-hour hour field in the default locale.
        val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    override fun timezoneOffset(): String {
        // rawOffset leaves out daylight saving time, so the result is the zone's standard offset.
        val timezoneOffset = TimeZone.getDefault().rawOffset
        val offsetTime = SimpleDateFormat("HH:mm").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date(abs(timezoneOffset).toLong()))
        return (if (timezoneOffset < 0) "-" else "+") + offsetTime
    }

    override fun formatDateTime(timestamp: Long): String {
        // No locale is passed, so month names follow the default locale.
        return SimpleDateFormat("MMMM d, y - h:mm a").format(Calendar.getInstance().apply {
            timeInMillis = timestamp
        }.time)
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun currentDateTimeWithSeconds(): String {
        val sdf = SimpleDateFormat("MMMM d, y - HH:mm:ss", Locale.getDefault())
        // Uses a 24-hour clock with seconds, unlike currentDateTimeString.
        return sdf.format(Calendar.getInstance().timeInMillis)
    }

    override fun localizeDateString(date: String): String? {
        // Returns null instead of throwing when the converter rejects a pattern or cannot parse
        // the date. Other exceptions still propagate.
        return try {
            val targetZoneId = ZoneId.systemDefault()
            gmtToNewTimezoneConverter.convert(
                date,
                targetZoneId,
                FormatStyle.SHORT
            )
        } catch (e: IllegalArgumentException) {
            Logger.forest.logError(e, "failed to get simple data format as the pattern is invalid")
            null
        } catch (e: ParseException) {
            Logger.forest.logError(e, "Failed to parse the Date")
            null
        }
    }
    companion object {
        private fun formatCountWithUnit(unit: String, count: Long): String {
            // Appends s to every count except 1, so 0 gives "0 seconds".
            return if (count == 1L) "$count $unit" else "$count ${unit}s"
        }

        fun formatDate(dateOnly: Boolean, timeInMillis: Long): String = run {
            // dateOnly drops the time part. Both forms use the default locale.
            val dateFormat = if (dateOnly) {
                SimpleDateFormat("MMMM d, y", Locale.getDefault())
            } else {
                SimpleDateFormat("MMMM d, y - h:mm a", Locale.getDefault())
            }
            dateFormat.format(Date(timeInMillis))
        }
    }
}
