package outputs

import app.bridge2.GameEventBridge
import ingame.SessionData
import kotlinx.coroutines.flow.StateFlow

/**
 * What the game screen reads from its view model besides the UI state.
 */
interface ViewModelOutputs {
    fun isLandscapeMode(): Boolean

    fun isFullScreen(): Boolean

    /** The operator bar's figures; null while there are none to show. */
    fun operatorBar(): StateFlow<SessionData?>

    /** The bridge the game page posts its events to. */
    fun jsBridge(): GameEventBridge
}
