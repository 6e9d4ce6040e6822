package app.settings2

import app.config5.SessionData
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the stream of the current session data.
 */
interface ConfigProvider {
    operator fun invoke(): StateFlow<SessionData?>
}
