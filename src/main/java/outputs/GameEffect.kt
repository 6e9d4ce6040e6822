package outputs

/**
 * One-off navigation from the game screen.
 */
sealed class GameEffect {
    object Home : GameEffect()

    object OpenGameNav : GameEffect()

    object OpenCompliance : GameEffect()

    data class LaunchGame(val gameName: String) : GameEffect()
}
