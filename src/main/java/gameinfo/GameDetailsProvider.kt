package gameinfo

import app.data.model.LastPlayedGameItemEntity

/**
 * The details of a game the game screen plays, kept as the last played game.
 */
interface GameDetailsProvider {
    /** The game named [gameName], played for fun when [isDemo]. */
    fun lastPlayedGame(gameName: String, isDemo: Boolean): LastPlayedGameItemEntity
}
