/*
 * Holds a login challenge that Gson reads from the JSON keys named in the annotations; any field
 * may be null, and the class is Serializable.
 */
package com.velnedex.ballybet.features.account.domain.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginChallengeResponseEntity(
    @SerializedName("resendOtpJwt")
    val resendOtpJwt: String? = null,
    @SerializedName("phoneLastDigits")
    val phoneLastDigits: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Serializable
