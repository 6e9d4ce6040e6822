package currency

/**
 * The player's currency: its ISO code, its symbol and the abbreviation of its hundredth (e.g. "p").
 */
interface CurrencyApi {
    fun currencyCode(): String

    fun currencySymbol(): String

    fun decimalCoinAbbreviation(): String?
}
