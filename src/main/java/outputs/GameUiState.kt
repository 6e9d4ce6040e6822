package outputs

import app.ingame.InGameBarState
import app.ingame.InGameEvent

/**
 * The game screen's state: nothing is drawn until the game URL is known (Main).
 */
sealed class GameUiState {
    object Loading : GameUiState()

    /** The game could not be launched. */
    data class Error(val message: String) : GameUiState()

    /**
     * The game page with the bar around it; [event] is the one still to be handed to the page.
     */
    data class Main(
        val orientation: Int,
        val inGameBarState: InGameBarState,
        val webViewData: GameWebViewData,
        val event: InGameEvent,
    ) : GameUiState()
}

/**
 * What the game web view loads: the game URL, with the user agent it is loaded under.
 */
data class GameWebViewData(val url: String, val userAgent: String)
