/*
 * A Serializable request body pairing a Challenge with a verification id; unlike the other
 * envelopes, both fields are non-null.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import api.envelopes.Challenge
import java.io.Serializable

data class VerifyOtpInputEnvelope(
    @SerializedName("challenge") val challenge: Challenge,
    @SerializedName("verificationId") val verificationId: String
) : Serializable
