package gameinfo

import app.casino.cache.GameCacheApi
import app.data.model.LastPlayedGameItemEntity

/** The details of the game being played: its title, picture and URLs as the lobby's game cache holds them. */
class PlayedGameDetails(private val gameCache: GameCacheApi) : GameDetailsProvider {
    override fun lastPlayedGame(gameName: String, isDemo: Boolean): LastPlayedGameItemEntity {
        val game = gameCache.getGamesInCache()?.find { it.name == gameName }
        return LastPlayedGameItemEntity(gameName, game?.title, game?.fullImageUrl, game?.demoUrl, game?.realUrl, isDemo)
    }
}
