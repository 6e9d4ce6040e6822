package app.promo.data

import app.config5.SessionData
import kotlinx.coroutines.flow.StateFlow

/**
 * The session's data as a stream that always holds the current value.
 */
interface ObserveSessionDataUseCase2 {
    operator fun invoke(): StateFlow<SessionData>
}
