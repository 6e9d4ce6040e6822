/*
 * Gson login request body; username and password are required and rememberMfaJwt may be null.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class LoginFormInputEnvelope(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("rememberMfaJwt") val rememberMfaJwt: String?,
)
