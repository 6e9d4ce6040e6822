/*
 * Gson model of one bingo stream's lobby figures. The jackpot, total and card-cost maps are keyed
 * by string, and both a whole map and each of its values may be null, so readers must check both
 * levels.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class BingoStream(
    @SerializedName("streamName")
    var streamName: String,
    @SerializedName("progressiveJackpot")
    var progressiveJackpot: Map<String, Double?>?,
    @SerializedName("superJackpot")
    var superJackpot: Map<String, Double?>?,
    @SerializedName("lineAndFullHouseTotal")
    var lineAndFullHouseTotal: Map<String, Double?>?,
    @SerializedName("costPerCard")
    var costPerCard: Map<String, Double?>?,
    @SerializedName("noPlayers")
    var noPlayers: Int,
    @SerializedName("defaultGameFrequency")
    var defaultGameFrequency: Long?,
    @SerializedName("startTime")
    var startTime: Long?
)
