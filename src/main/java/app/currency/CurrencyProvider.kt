package app.currency

import app.config.LanguageSetter
import currency.CurrencyApi

/**
 * A simple [CurrencyApi] implementation that uses the current [LanguageSetter] to provide the
 * currency information.
 */
class CurrencyProvider(
    private val currencyConfigurationManager: LanguageSetter
) : CurrencyApi {
    /**
     * A null code becomes an empty string; symbol and coin abbreviation are returned as the locale state gives
     * them.
     */
    override fun currencyCode(): String = currencyConfigurationManager.getLocaleState().currencyIso ?: ""
    override fun currencySymbol(): String = currencyConfigurationManager.getLocaleState().currencySymbol
    override fun decimalCoinAbbreviation(): String? = currencyConfigurationManager.getLocaleState().decimalCoinAbbreviation
}
