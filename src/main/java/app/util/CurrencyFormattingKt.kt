/*
 * Formats amounts as locale currency strings and strips known currency symbols and codes from
 * text. formatCurrencyAmount can run stripCurrencySymbols first and then derives the currency from
 * the locale. formatCurrencyFloat takes the ISO code explicitly instead.
 */
package app.util

import android.text.TextUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import com.velnedex.ballybet.features.utils.models.Currency as CurrencyModel

fun formatCurrencyAmount(
    amount: String,
    locale: Locale = Locale("en", "US"),
    removeExisting: Boolean = false
): String {
    // Empty input returns an empty string before any parsing.
    if (TextUtils.isEmpty(amount)) {
        return ""
    }
    var symbolFreeAmount = amount
    if (removeExisting) {
        symbolFreeAmount = stripCurrencySymbols(amount)
    }
    val format = NumberFormat.getInstance(locale)
    // The currency comes from the locale. With the default en-US it is USD, so "1234.5" formats as
    // $1,234.50.
    val currencyCode = format.currency?.getCurrencyCode()
    val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
    currencyFormatter.currency = Currency.getInstance(currencyCode)
    // BigDecimal throws NumberFormatException if anything non-numeric is left in the string, such
    // as a symbol or a grouping comma.
    return currencyFormatter.format(BigDecimal(symbolFreeAmount))
}

fun formatCurrencyFloat(amount: Float, currencyIso: String, locale: Locale): String {
    val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
    currencyFormatter.currency = Currency.getInstance(currencyIso)
    return currencyFormatter.format(amount)
}

fun stripCurrencySymbols(amount: String): String {
    var symbolFreeAmount = amount
    for (curr in CurrencyModel.values()) {
        // Removes each enum value's symbol and code wherever they appear, and trim drops the
        // spaces left behind. For example, "USD 5" becomes "5" when USD is one of the codes.
        symbolFreeAmount = symbolFreeAmount.replace(curr.symbol, "").replace(curr.code, "")
    }
    return symbolFreeAmount.trim()
}
