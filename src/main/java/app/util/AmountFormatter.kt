package app.util

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats an amount sent as text in the currency of the given ISO code.
 */
object AmountFormatter {
    /** A missing or empty amount gives ""; an amount or code that can't be read is returned as it came. */
    fun format(localeCode: String?, amountString: String?): String {
        if (amountString.isNullOrEmpty()) return ""
        return try {
            val formatter = NumberFormat.getCurrencyInstance(Locale.US)
            localeCode?.let { formatter.currency = Currency.getInstance(it) }
            formatter.format(BigDecimal(amountString))
        } catch (e: IllegalArgumentException) {
            amountString
        }
    }
}
