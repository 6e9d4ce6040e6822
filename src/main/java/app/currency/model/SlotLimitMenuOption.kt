/*
 * Pairs a display text with a value for one slot-limit menu entry; either may be null.
 */
package app.currency.model

data class SlotLimitMenuOptionData(
    val text: String?,
    val value: String?,
)
