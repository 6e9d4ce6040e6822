/*
 * Gson request body pairing a required fingerprintIdToken with an optional rememberMfaJwt.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class BiometricRequestEnvelope(
    @SerializedName("fingerprintIdToken") val fingerprintIdToken: String,
    @SerializedName("rememberMfaJwt") val rememberMfaJwt: String?,
)
