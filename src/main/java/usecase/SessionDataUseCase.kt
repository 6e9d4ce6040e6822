package usecase

import app.config5.SessionData
import kotlinx.coroutines.flow.Flow

/**
 * The player's session data, emitted again on each change.
 */
interface SessionDataUseCase {
    operator fun invoke(): Flow<SessionData>
}
