/*
 * Groups the nullable spending, time-limit and restriction-period option lists; only the spending
 * list can be reassigned.
 */
package app.currency.model

data class SlotLimitOptions(
    var spendingLimitOptions: List<SlotLimitMenuOptionData>?,
    val timeLimitOptions: List<SlotLimitMenuOptionData>?,
    val restrictionPeriodOptions: List<SlotLimitMenuOptionData>?
)
