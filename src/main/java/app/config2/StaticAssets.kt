/*
 * Holds one string per JSON key for a state's static assets, and each property name matches its
 * serialized key; eight are required and only liveweb is nullable.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class StaticAssets(
        @SerializedName("int08") val int08: String,
        @SerializedName("int10") val int10: String,
        @SerializedName("pp21") val pp21: String,
        @SerializedName("pp22") val pp22: String,
        @SerializedName("npe00") val npe00: String,
        @SerializedName("crt00") val crt00: String,
        @SerializedName("crt01") val crt01: String,
        @SerializedName("live") val live: String,
        @SerializedName("liveweb") val liveweb: String?
)
