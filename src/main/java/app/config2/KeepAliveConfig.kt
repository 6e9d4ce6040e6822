package app.config2

import com.google.gson.annotations.SerializedName

/**
 * The "keepAliveConfig" object of LoginConfiguration: the session keep-alive timeout in seconds.
 */
class KeepAliveConfig(
    @SerializedName("timeOut")
    val timeOut: Long
)
