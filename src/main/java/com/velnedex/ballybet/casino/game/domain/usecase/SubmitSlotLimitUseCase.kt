package com.velnedex.ballybet.casino.game.domain.usecase

import app.compliance.SlotLimitUseCase
import app.data.model.Result2
import app.ingame.SubmissionState
import javax.inject.Inject
import app.append.SlotLimitRequest
import app.sdk3.GameSessionStatusRepository

class SubmitSlotLimitUseCase @Inject constructor(
    private val gameSessionStatusRepository: GameSessionStatusRepository
) : SlotLimitUseCase {
    override suspend fun submitLimit(request: SlotLimitRequest): SubmissionState {
        // Success with a null entity still reports isSubmissionSuccess false with no error message, which
        // is distinct from a failure, where the error's message is kept.
        return when (val result = gameSessionStatusRepository.fetchConfigFor(request)) {
            is Result2.Success -> SubmissionState(
                error = null,
                isSubmissionSuccess = result.entity != null
            )
            is Result2.Fail -> SubmissionState(
                error = result.error.message,
                isSubmissionSuccess = false
            )
        }
    }
}
