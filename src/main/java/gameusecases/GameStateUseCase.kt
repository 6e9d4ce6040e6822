package gameusecases

/**
 * How the game is shown: in landscape mode, and full screen (no operator bar, bar beside the game).
 */
interface GameStateUseCase {
    fun isLandscapeMode(): Boolean

    fun isFullScreen(): Boolean
}
