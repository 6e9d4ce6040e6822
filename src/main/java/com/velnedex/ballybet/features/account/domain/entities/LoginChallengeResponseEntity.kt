package com.velnedex.ballybet.features.account.domain.entities

import Oi.b_2
import java.io.Serializable

/**
 * Each annotation repeats its property name, so the serialized keys match the Kotlin names.
 */
data class LoginChallengeResponseEntity(
    @b_2("resendOtpJwt")
    val resendOtpJwt: String? = null,
    @b_2("phoneLastDigits")
    val phoneLastDigits: String? = null,
    @b_2("type")
    val type: String? = null
) : Serializable
