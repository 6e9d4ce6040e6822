package app.sdk3

import app.currency.model.SlotLimitMenuOption
import app.currency.model.SlotLimitOptions
import app.sdk.SdkServices
import java.text.DecimalFormat
import currency.CurrencyApi

/**
 * Formats currency amounts and returns localized slot limit options
 */
class CurrencyAmountFormatter(
    private val sharedSdk: SdkServices,
    private val currencyAPI: CurrencyApi
) : CurrencyFormatter {

    /**
     * Options under 100 are read as percentages of the default limit, anything at or above 100
     * becomes the default itself. With a default of 50.456, rounded to 50.46, 10 gives
     * rint(5.046)=5.0 and 150 gives 50.46. Returns null when the menu options are absent, and the
     * options object is mutated in place.
     */
    override fun getSlotLimitOptions(defaultSlotLimit: Double): SlotLimitOptions? {
        val originalOptions = sharedSdk.slotLimitMenuOptionsApi.getMenuOptions()

        originalOptions?.spendingLimitOptions?.let { options ->
            val formattedOptions = options.mapNotNull { option ->
                option.value?.toDouble()?.let { value ->
                    // Round defaultSlotLimit to 2 decimal places at start
                    val roundedDefaultLimit = (Math.rint(defaultSlotLimit * 100) / 100)

                    when {
                        // If value is not below 100, use the rounded default limit
                        !(value < 100) -> {
                            SlotLimitMenuOption(
                                text = formatCurrency(roundedDefaultLimit),
                                value = roundedDefaultLimit.toString()
                            )
                        }

                        // value < 100: divide value by 100 and multiply by rounded defaultSlotLimit
                        else -> {
                            // rint rounds to a whole amount, halves to even, so small percentages
                            // can round to 0 and be dropped.
                            val calculatedValue = Math.rint((value / 100) * roundedDefaultLimit)

                            // Drop values that are not positive or exceed the rounded default limit
                            if (!(calculatedValue > 0 && calculatedValue <= roundedDefaultLimit)) {
                                null
                            } else {
                                SlotLimitMenuOption(
                                    text = formatCurrency(calculatedValue),
                                    value = calculatedValue.toString()
                                )
                            }
                        }
                    }
                }
            }.distinctBy { it.value } // Remove duplicates based on value

            // Unparseable or null values were skipped by mapNotNull, and duplicates collapse to
            // their first occurrence.
            originalOptions.spendingLimitOptions = formattedOptions
        }

        return originalOptions
    }

    /**
     * For example 5.0 becomes "5,00" before the currency formatting is applied.
     */
    private fun formatCurrency(value: Double): String {
        // Present two decimals with a comma as the decimal separator
        return DecimalFormat("#0.00").format(value)
            .replace('.', ',')
            .asCurrencyFormat(currencyAPI.currencySymbol())
    }
}
