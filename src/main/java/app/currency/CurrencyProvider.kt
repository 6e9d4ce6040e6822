package app.currency

import app.config.LanguageSetter
import currencyapi.CurrencyApi

/**
 * A simple [CurrencyApi] implementation that uses the current [LanguageSetter] to provide the
 * currency information.
 */
class CurrencyProvider(
    private val currencyConfigurationManager: LanguageSetter
) : CurrencyApi {
    /**
     * A null code becomes an empty string; symbol and name are returned as the locale state gives
     * them.
     */
    override fun currencyCode(): String = currencyConfigurationManager.getLocaleState().code() ?: ""
    override fun currencySymbol(): String = currencyConfigurationManager.getLocaleState().symbol()
    override fun currencyName(): String = currencyConfigurationManager.getLocaleState().name()
}
