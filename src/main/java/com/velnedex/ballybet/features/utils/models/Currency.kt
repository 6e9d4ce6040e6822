package com.velnedex.ballybet.features.utils.models

/**
 * The currencies whose symbol and code are stripped from amounts; CAD comes before USD so that
 * "CA$" is removed whole.
 */
enum class Currency(val symbol: String, val code: String) {
    CAD("CA$", "CAD"),
    USD("$", "USD"),
    EUR("€", "EUR"),
    GBP("£", "GBP")
}
