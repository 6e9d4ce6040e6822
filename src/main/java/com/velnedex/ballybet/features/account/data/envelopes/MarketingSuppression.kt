package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import java.io.Serializable

/**
 * Decoded under the "marketing-suppressed" key; a response without it keeps false.
 */
class MarketingSuppression: Serializable {
    @b_2("marketing-suppressed")
    val marketingSuppressed: Boolean? = false
}
