package app.compliance

import app.append.SlotLimitRequest
import app.ingame.SubmissionState

interface SlotLimitUseCase {
    suspend fun submitLimit(request: SlotLimitRequest): SubmissionState
}
