package messages

import com.google.gson.annotations.SerializedName as b_2

/**
 * Model for the Micro-App config.
 */
data class MicroAppConfig(
    @b_2("isLoggedIn")
    val isLoggedIn: Boolean,
    @b_2("gamingToken")
    val gamingToken: String,
    @b_2("memberId")
    val memberId: Int,
    @b_2("siteName")
    val siteName: String,
    @b_2("baseUrl")
    val baseUrl: String,
    @b_2("paymentsUrl")
    val paymentsUrl: String,
    @b_2("sessionId")
    val sessionId: String
)
