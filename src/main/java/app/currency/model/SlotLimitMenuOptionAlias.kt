package app.currency.model

/** One slot-limit menu choice (its shown text and value), under the name its callers import. */
typealias SlotLimitMenuOption = SlotLimitMenuOptionData
