package gameusecases

import listener.GameFinishedListener

/**
 * Leaving a game finishes it: the listener tells the lobby, and refreshes the balance and the
 * rewards.
 */
class GameFinishedExitUseCase(private val gameFinishedListener: GameFinishedListener) : GameExitUseCase {
    override suspend fun exitGame(gameName: String) = gameFinishedListener.onGameFinished()
}
