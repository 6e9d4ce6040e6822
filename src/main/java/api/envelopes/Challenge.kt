/*
 * Gson model pairing a challenge answer with its type, both required.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class Challenge(
    @SerializedName("answer") val answer: String,
    @SerializedName("type") val type: String,
)
