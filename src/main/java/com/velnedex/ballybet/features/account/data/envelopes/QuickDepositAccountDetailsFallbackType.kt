package com.velnedex.ballybet.features.account.data.envelopes

/**
 * The payment method that quick deposit falls back to, by the name the server sends.
 */
enum class QuickDepositAccountDetailsFallbackType(val value: String) {
    OXA("OXA"),
    PAYMENTS_LOBBY("PAYMENTS_LOBBY"),
    VENTURE_CLIENT("VENTURE_CLIENT");

    companion object {
        fun fromValue(value: String): QuickDepositAccountDetailsFallbackType? = entries.find { it.value == value }
    }
}
