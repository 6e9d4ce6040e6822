package dfg

import app.ingame.InGameEvent
import com.google.gson.Gson

/**
 * One game posted to the game page as JSON. The daily-free-games list names its games' image
 * template, launch id, colour and title; the game info answer names the image, id, name and link.
 * Each fills its own fields; Gson leaves the others (null) out.
 */
data class DfgGameEntry(
    val boundAssetId: String? = null,
    val launchId: String? = null,
    val color: String? = null,
    val title: String? = null,
    val image: String? = null,
    val id: String? = null,
    val name: String? = null,
    val urlLink: String? = null,
) {
    /** This game as the answer to the page's game info request. */
    fun convertToInGameEventResponse(gson: Gson): InGameEvent = InGameEvent.ResponseGameInfo(gson.toJson(this))
}
