package app.date

/**
 * The clock the app reads times from.
 */
open class DateUtils {
    /** The current time in epoch milliseconds. */
    open fun now(): Long = System.currentTimeMillis()
}
