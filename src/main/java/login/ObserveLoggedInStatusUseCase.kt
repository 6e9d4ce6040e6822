package login

import kotlinx.coroutines.flow.Flow

/**
 * Whether a member is logged in, as it changes.
 */
interface ObserveLoggedInStatusUseCase {
    val value: Flow<Boolean>
}
