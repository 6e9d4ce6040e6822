/*
 * Reads the cached games, maps each to a daily-free-games entry with a scaled image URL,
 * serialises the list with the mapper's Gson, and wraps it in an in-game event.
 */
package app.lobby.dfg

import app.casino.cache.GameCacheApi
import dfg.DfgGameEntry
import app.ingame.InGameEvent
import mapping.DfgGameMapper

// Maps the cached games to daily-free-games entries and serialises them to JSON.
class DfgGameListProvider(
    private val dfgGameMapper: DfgGameMapper,
    private val cacheApi: GameCacheApi
) : GameListSupplier {

    override fun invoke(): InGameEvent {
        // A null cache result becomes an empty list, which leads to the error event below.
        val gameItemList = cacheApi.getGamesInCache().orEmpty()

        val gameList = gameItemList.map { gameItem ->
            val unresolvedUrl = dfgGameMapper.imageMapper.scaledImageUrl(
                gameItem.imgUrlPattern ?: ""
            )
            DfgGameEntry(
                boundAssetId = unresolvedUrl,
                launchId = gameItem.name,
                color = gameItem.representativeColor,
                title = gameItem.title
            )
        }

        val responseJson = dfgGameMapper.gson.toJson(gameList)

        // With no cached games the payload is still sent, as the JSON of an empty list.
        return if (gameItemList.isEmpty()) {
            InGameEvent.ResponseErrorPostDailyFreeGames(payload = responseJson)
        } else {
            InGameEvent.ResponsePostDailyFreeGames(payload = responseJson)
        }
    }
}
