/*
 * Sealed set of screen actions; its one case carries a game name.
 */
package app.ui.state

sealed class ScreenAction {
    data class ShowGameInfo(val gameName: String) : ScreenAction()
}
