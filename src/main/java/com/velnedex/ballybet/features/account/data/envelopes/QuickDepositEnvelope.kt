package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a response missing any key still builds; callers
 * must handle each one being absent.
 */
internal data class QuickDepositEnvelope(
    @b_2("paymentAccountList") val paymentAccountList: List<Any>? = null,
    @b_2("currencyIsoCode") val currencyIsoCode: String? = null,
    @b_2("merchantDepositLimits") val merchantDepositLimits: MerchantDepositLimit? = null,
    @b_2("quickAmountButtons") val quickAmountButtons: List<Int>? = null,
    @b_2("userDepositLimits") val userDepositLimits: UserDepositLimit? = null
) : Serializable
