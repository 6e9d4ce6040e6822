package gamemappers

/**
 * The message shown when a game cannot be launched.
 */
interface GameErrorMapper {
    fun launchError(gameName: String): String
}
