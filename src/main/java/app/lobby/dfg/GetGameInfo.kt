package app.lobby.dfg

import gameinfo.GameInfo

/**
 * Reads a game's info page content by the game's id.
 */
interface GetGameInfo {
    suspend fun getGameInfo(gameId: String): GameInfo
}
