/*
 * Holds one XMPP message as parsed by Gson, with each SerializedName equal to its property name.
 * Every field is a nullable string that defaults to null, so a message missing any key still
 * parses. Amounts, times and durations stay as text for the reader to convert.
 */
package xmpp

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class XMPPEvent(
    @SerializedName("xmppMessageKey")
    val xmppMessageKey: String? = null,
    @SerializedName("nextPeriodStartTime")
    val nextPeriodStartTime: String? = null,
    @SerializedName("timeAllowance")
    val timeAllowance: String? = null,
    @SerializedName("amountAllowance")
    val amountAllowance: String? = null,
    @SerializedName("totalSpent")
    val totalSpent: String? = null,

    @SerializedName("wagerAmount")
    val wagerAmount: String? = null,
    @SerializedName("payload")
    val payload: String? = null,

    // Optional login and session param
    @SerializedName("loginId")
    val loginId: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("sessionDuration")
    val sessionDuration: String? = null,
    @SerializedName("totalSessionWagers")
    val totalSessionWagers: String? = null,
    @SerializedName("limitType")
    val limitType: String? = null,
)
