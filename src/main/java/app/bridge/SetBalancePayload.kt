package app.bridge

/**
 * amount defaults to null, so SetBalancePayload() carries no amount.
 */
data class SetBalancePayload(
    @Oi.b_2("amount")
    var amount: Float? = null
)
