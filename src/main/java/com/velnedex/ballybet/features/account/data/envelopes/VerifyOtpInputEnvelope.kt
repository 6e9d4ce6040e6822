package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import otp.Challenge
import java.io.Serializable

/**
 * Both fields are non-null and have no defaults, unlike the other envelopes.
 */
internal data class VerifyOtpInputEnvelope(
    @b_2("challenge") val challenge: Challenge,
    @b_2("verificationId") val verificationId: String
) : Serializable
