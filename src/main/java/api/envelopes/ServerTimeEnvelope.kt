/*
 * Gson model of server time, giving a timeStamp with its timeZone and a separate utcTimeStamp, all
 * nullable.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class ServerTimeEnvelope(
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("timeStamp")
    val timeStamp: Long?,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("utcTimeStamp")
    val utcTimeStamp: Long?
)
