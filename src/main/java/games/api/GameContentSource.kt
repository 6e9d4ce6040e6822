package games.api

import app.network2.Result2
import game.GameInfoResponse

/**
 * Fetches a game's info page content by the game's id. (Built in place of GameContentSource.java,
 * whose Continuation form Kotlin callers can't call as a suspend function.)
 */
interface GameContentSource {
    suspend fun fetchGame(id: String): Result2<GameInfoResponse>
}
