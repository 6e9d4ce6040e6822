/*
 * Exposes the progress state's flow directly as the logged-in status, so observers see whatever
 * Boolean that source emits.
 */
package app.sessionflag

import app.account.api.ProgressState
import kotlinx.coroutines.flow.StateFlow
import login.ObserveLoggedInStatusUseCase

class SessionFlagProvider(
    sessionDataSource: ProgressState
) : ObserveLoggedInStatusUseCase {
    override val value: StateFlow<Boolean> = sessionDataSource.progressFlow
}
