package com.velnedex.ballybet.shared.models.navigation

/**
 * Confirmation pages that the payment pages route to once a payment is done, with the pattern a route
 * link must match whole. The links are `depositSuccessful?isFirstDeposit=…&depositAmount=…` and
 * `withdrawalSuccessful?id=…`, optionally after a leading slash or path (`deposit/depositSuccessful`).
 */
enum class ConfirmationPromptType(val pattern: String) {
    DEPOSITOK("(.*/)?depositSuccessful/?(\\?.*)?"),
    WITHDRAWALOK("(.*/)?withdrawalSuccessful/?(\\?.*)?"),
}
