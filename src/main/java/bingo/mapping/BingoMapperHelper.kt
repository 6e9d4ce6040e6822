package bingo.mapping

import app.sdk.SdkServices
import currency.CurrencyApi
import java.text.NumberFormat
import java.util.Currency

class BingoMapperHelper(
    val sdk: SdkServices,
    val bingoTimeMapper: BingoTimeMapper,
    val currencyAPI: CurrencyApi
) {

    // Formats the amount in the current currency for the current locale
    fun formatCurrency(amount: Double): String {
        val locale = sdk.configurationApi.locale()
        val currencyCode = currencyAPI.currencyCode()
        // A new formatter is built on each call, so a change of locale or currency code takes
        // effect on the next format.
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException if the code is not a valid ISO 4217
        // code; an empty code keeps the locale's currency.
        if (currencyCode.isNotEmpty()) currencyFormat.currency = Currency.getInstance(currencyCode)
        return currencyFormat.format(amount)
    }
}
