package app.sdk3

/**
 * An amount already written with its decimals ("5,00"), followed by the currency symbol, as the
 * comma-decimal (Spanish) slot-limit menu shows it: "5,00 €".
 */
fun String.asCurrencyFormat(currencySymbol: String): String = "$this $currencySymbol"
