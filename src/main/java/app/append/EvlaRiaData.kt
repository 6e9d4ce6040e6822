/*
 * Gson model for an optional flag on a Spanish session limit.
 */
package app.append

import com.google.gson.annotations.SerializedName

data class EvlaRiaData (
    @SerializedName("requiresSpanishSessionLimit") val requiresSpanishSessionLimit: Boolean? = null,
)
