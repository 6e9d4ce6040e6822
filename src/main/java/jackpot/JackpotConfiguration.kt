/*
 * Gson-mapped JSON wrapper whose "data" key holds the jackpot payload.
 */
package jackpot

import com.google.gson.annotations.SerializedName

data class JackpotConfiguration(
    @SerializedName("data")
    val data: JackpotData
)
