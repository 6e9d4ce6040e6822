/*
 * Describes a currency read from JSON: its code under the key currency, its symbol, and an
 * optional abbreviation for the decimal coin.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CurrencyConfiguration(
    @SerializedName("currency") var currencyIso: String,
    @SerializedName("currencySymbol") var currencySymbol: String,
    @SerializedName("decimalCoinAbbreviation") var decimalCoinAbbreviation: String?
)
