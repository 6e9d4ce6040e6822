package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The clock the app reads times from.
 */
open class DateUtils {
    /** The current time in epoch milliseconds. */
    open fun now(): Long = System.currentTimeMillis()

    /** A played duration as hours, minutes and seconds, e.g. 3,725,000 ms as "01:02:05". */
    open fun formatElapsedTime(elapsedMillis: Long): String {
        val seconds = elapsedMillis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** The current local time of day, e.g. "14:05". */
    open fun getCurrentTime(): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now()))
    /** The current date and time in the device's time zone, ISO-8601 without the offset, e.g. "2024-05-01T13:45:00". */
    open val actionDate: String
        get() = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(java.util.Date(now()))

    /** The device's time zone id, e.g. "America/New_York". */
    open val timeZone: String
        get() = java.util.TimeZone.getDefault().id
}
