/*
 * Authentication block nested in Ext; venture defaults to "bingo", memberId and credentials may be
 * null.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class Authentication(
    @SerializedName("venture")
    val venture: String = "bingo",
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("credentials")
    val credentials: String? = null
)
