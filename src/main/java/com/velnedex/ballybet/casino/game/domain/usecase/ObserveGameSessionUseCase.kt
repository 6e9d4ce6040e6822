/*
 * Fetches the game session config from the status repository and maps the Result2 outcome to
 * nullable session data.
 */
package com.velnedex.ballybet.casino.game.domain.usecase

import app.compliance.GameSessionUseCase
import app.data.model.Result2
import javax.inject.Inject
import app.append.GameSessionData
import app.sdk3.GameSessionStatusRepository

class ObserveGameSessionUseCase @Inject constructor(
    private val gameSessionStatusRepository: GameSessionStatusRepository
) : GameSessionUseCase {
    override suspend fun getGameSession(): GameSessionData? {
        // On Fail the error is dropped and null is returned, with no message kept.
        return when (val result = gameSessionStatusRepository.fetchConfig()) {
            is Result2.Success -> result.entity
            is Result2.Fail -> null
        }
    }
}
