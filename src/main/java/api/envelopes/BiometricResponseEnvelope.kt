/*
 * Gson response body holding a single nullable fingerprintIdToken.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class BiometricResponseEnvelope(
    @SerializedName("fingerprintIdToken") val fingerprintIdToken: String?,
)
