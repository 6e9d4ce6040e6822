package datetime

/**
 * Day-based times that the lobby shows: the countdown to the end of today and the days left in
 * this month.
 */
interface DateUtil {
    fun getTimeUntilEndOfDay(): String

    fun getDaysLeftInMonth(): Int
}
