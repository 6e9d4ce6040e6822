package gameusecases

/**
 * Ends the game being played when the player leaves it.
 */
interface GameExitUseCase {
    suspend fun exitGame(gameName: String)
}
