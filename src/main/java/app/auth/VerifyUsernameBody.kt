/*
 * Request body carrying a username and venture name, serialized by Gson under those JSON keys.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class VerifyUsernameBody(
    @SerializedName("username")
    val username: String,
    @SerializedName("ventureName")
    val ventureName: String
)
