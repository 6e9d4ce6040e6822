package app.config3

import com.google.gson.annotations.SerializedName

/**
 * Remote income access configuration model.
 */
data class ResponseIncomeAccessRemote(
    @SerializedName("applicationName")
    val applicationName: String? = null,
    @SerializedName("applicationNameUsesBundleId")
    val applicationNameUsesBundleId: Boolean? = null,
    @SerializedName("baseURL")
    val baseURL: String? = null,
    @SerializedName("clientDB")
    val clientDB: String? = null,
    @SerializedName("merchantID")
    val merchantID: Int? = null,
    @SerializedName("Android")
    val android: ResponseIncomeAccessAndroidRemote? = null
)
