package session

import app.session3.SessionData
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in member's session data (ids, balance, bonus, points, marketing suppression) as a
 * StateFlow that always holds the current value.
 */
interface ObserveSessionDataContract {
    val value: StateFlow<SessionData>
}
