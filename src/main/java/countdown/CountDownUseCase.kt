package countdown

import kotlinx.coroutines.flow.Flow

/**
 * Counts down the time left to answer, emitting whether it is still running.
 */
interface CountDownUseCase {
    operator fun invoke(): Flow<Boolean>
}
