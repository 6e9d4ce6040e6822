package gamemappers

import outputs.GameWebViewData

/**
 * Turns a game URL into what the game web view loads.
 */
interface GameConfigMapper {
    fun toWebViewData(url: String): GameWebViewData
}
