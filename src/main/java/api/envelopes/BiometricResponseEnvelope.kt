package api.envelopes

import Oi.SerializedName

/**
 * The returned token is nullable, so callers must handle a reply without one.
 */
data class BiometricResponseEnvelope(
    @SerializedName("fingerprintIdToken") val fingerprintIdToken: String?,
)
