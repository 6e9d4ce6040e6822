/*
 * Mutable Gson model of server time: timestamp, UTC timestamp, time zone and short name, all
 * nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ServerTimeEnvelope(
    @SerializedName("shortName")
    var shortName: String? = null,
    @SerializedName("timeStamp")
    var timeStamp: Long? = null,
    @SerializedName("timeZone")
    var timeZone: String? = null,
    @SerializedName("utcTimeStamp")
    var utcTimeStamp: Long? = null,
)
