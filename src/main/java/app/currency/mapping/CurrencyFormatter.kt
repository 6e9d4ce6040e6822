/*
 * Formats a Float amount as currency text in the configured locale, swapping in the currency named
 * by CurrencyApi when that code is set.
 */
package app.currency.mapping

import currency.CurrencyApi
import app.sdk.SdkServices
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter(
    private val sdk: SdkServices,
    private val currencyApi: CurrencyApi,
) {

    fun formatCurrency(amount: Float): String {
        val locale = sdk.configurationApi.locale()
        val format = NumberFormat.getCurrencyInstance(locale)
        val currencyCode = currencyApi.currencyCode()
        // An empty code keeps the locale's default currency.
        if (currencyCode.isNotEmpty()) {
            format.currency = Currency.getInstance(currencyCode)
        }
        return format.format(amount)
    }
}
