package domain

import model.OptInResult

/**
 * Reads whether the user opted in to rewards.
 */
interface OptInUseCase {
    suspend operator fun invoke(): OptInResult
}
