/*
 * Holds two helpers: one reduces an amount, and the other turns a UTC expiry timestamp into a
 * countdown of the time left.
 */
package app.util2

import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

class ExpiryFormatter {

    val random = Random()


    companion object {
        // Below 300 a tenth is taken off, e.g. 200 gives 180; from 300 up a flat 30 is taken off,
        // e.g. 300 gives 270.
        fun adjustAmount(amount: Double): Double {
            return if (amount < 300) {
                amount * 0.9
            } else {
                amount - 30
            }
        }

        fun formatExpiry(expiryDateString: String): String {
            var expiry: Date? = null
            try {

                val dateFormatUTC = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The input is read as UTC; an empty string is skipped and a parse failure is only
                // logged, and both leave expiry null, which gives the placeholder.
                dateFormatUTC.timeZone = TimeZone.getTimeZone("UTC")
                if (expiryDateString.isNotEmpty()) {
                    expiry = dateFormatUTC.parse(expiryDateString)
                }
            } catch (ex: IllegalArgumentException) {
                Logger.e(ex)
            } catch (ex: ParseException) {
                Logger.e(ex)
            }
            if (expiry != null) {
                // The gap to now is formatted as a UTC clock time, so 3,725,000 ms left gives
                // 01:02:05.
                val time: Date = Date(expiry.time - Date(System.currentTimeMillis()).time)
                val formattedDateTimeToDisplay =
                    SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                formattedDateTimeToDisplay.timeZone = TimeZone.getTimeZone("UTC")
                return formattedDateTimeToDisplay.format(time)
            }
            return "--:--:--"
        }

    }
}
