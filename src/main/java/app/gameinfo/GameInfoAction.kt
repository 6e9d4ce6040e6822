/*
 * Closed set of screen actions, so a when expression over them can be exhaustive without an else
 * branch.
 */
package app.gameinfo

sealed class GameInfoAction {
    data class LaunchGame(val name: String) : GameInfoAction()
    data class LaunchDemoGame(val name: String) : GameInfoAction()
    data class UpdateStatusBarColour(val colour: Int) : GameInfoAction()
    data object ShowGameIsNotAvailableToast : GameInfoAction()
    /**
     * Constructing it without a url uses the default path string shown.
     */
    data class ShowRGPage(val url: String = "responsible-gaming") : GameInfoAction()
    object Dismiss : GameInfoAction()

}
