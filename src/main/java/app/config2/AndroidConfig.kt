/*
 * Gson model of Android values, each with a Stage twin: integration key, marketing host and
 * tracking host.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and any key absent
 * from the JSON stays null.
 */
data class AndroidConfig(
        @SerializedName("integrationKey") val integrationKey: String? = null,
        @SerializedName("integrationKeyStage") val integrationKeyStage: String? = null,
        @SerializedName("marketingHost") val marketingHost: String? = null,
        @SerializedName("marketingHostStage") val marketingHostStage: String? = null,
        @SerializedName("trackingHost") val trackingHost: String? = null,
        @SerializedName("trackingHostStage") val trackingHostStage: String? = null
)
