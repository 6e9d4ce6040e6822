package app.append

import json.SerializedName

data class EvlaRiaData (
    @SerializedName("requiresSpanishSessionLimit") val requiresSpanishSessionLimit: Boolean? = null,
)
