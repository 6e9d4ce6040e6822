package login

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether a member is logged in, as it changes.
 */
interface ObserveLoggedInStatusUseCase {
    val value: StateFlow<Boolean>
}
