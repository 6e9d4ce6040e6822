package app.config3

import com.google.gson.annotations.SerializedName

/**
 * Remote income access Android configuration model.
 */
data class ResponseIncomeAccessAndroidRemote(
    @SerializedName("appID")
    val appID: Int? = null,
    @SerializedName("endUserKey")
    val endUserKey: String? = null
)
