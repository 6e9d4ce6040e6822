package botprotection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logout.LogoutUseCase

/**
 * Logs the member out on each fingerprint the backend refuses: it turns the device's requests
 * down, so the session can't go on.
 */
class RefusedFingerprintLogout(
    private val logoutUseCase: LogoutUseCase,
    private val scope: CoroutineScope,
) : BotProtectionHandler {
    override fun observe(fingerPrintFailedEvent: Flow<Unit>) {
        scope.launch {
            fingerPrintFailedEvent.collect { logoutUseCase.execute() }
        }
    }
}
