/*
 * Holds three chosen limit values, for time, spend and restriction period, as non-null strings.
 */
package app.garririo.limits

data class SelectedSlotLimitMenuOption(
    val selectedTimeLimit: String,
    val selectedSpendLimit: String,
    val selectedRestrictionPeriod: String
)
