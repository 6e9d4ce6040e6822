package dates

import java.util.Locale

/**
 * Formats dates, times and durations for display.
 */
interface DateUtils2 {
    fun parseLocalizedDates(dateString: String, locale: Locale): List<String>

    fun formatTimeAgo(start: Long, end: Long, timeUnitMap: Map<String, String>): String

    fun formatDuration(durationInMillis: Long): String

    fun currentDateTimeString(): String

    fun timezoneOffset(): String

    fun formatDateTime(timestamp: Long): String

    fun currentTimeMillis(): Long

    fun currentDateTimeWithSeconds(): String

    fun localizeDateString(date: String): String?
}
