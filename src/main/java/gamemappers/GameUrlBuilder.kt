package gamemappers

import app.sdk3.GameUrl
import app.sdk3.GameUrlSource
import com.velnedex.ballybet.casino.game.domain.provider.GameUrlType

/**
 * The game URL source the game screen launches from.
 */
interface GameUrlBuilder : GameUrlSource {
    override suspend fun resolveUrl(gameId: String, urlType: GameUrlType): GameUrl
}
