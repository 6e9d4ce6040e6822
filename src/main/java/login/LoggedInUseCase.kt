package login

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the member is logged in, as it changes.
 */
interface LoggedInUseCase {
    operator fun invoke(): StateFlow<Boolean>
}
