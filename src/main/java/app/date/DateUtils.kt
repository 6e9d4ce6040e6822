package app.date

/**
 * The clock the app reads times from.
 */
open class DateUtils {
    /** The current time in epoch milliseconds. */
    open fun now(): Long = System.currentTimeMillis()

    /** The current date and time in the device's time zone, ISO-8601 without the offset, e.g. "2024-05-01T13:45:00". */
    open val actionDate: String
        get() = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(java.util.Date(now()))

    /** The device's time zone id, e.g. "America/New_York". */
    open val timeZone: String
        get() = java.util.TimeZone.getDefault().id
}
