/*
 * Pairs a Challenge with a verificationId as one input value.
 */
package app.account.entity

import com.velnedex.ballybet.features.account.domain.models.Challenge

data class VerifyOtpInputEntity(
    val challenge: Challenge,
    val verificationId: String
)
