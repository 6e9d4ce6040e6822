/*
 * Serves both session-data use cases by returning the SDK session API's StateFlow of SessionData
 * directly, unwrapped.
 */
package app.promo.data

import app.config5.SessionData
import app.sdk.SdkServices
import kotlinx.coroutines.flow.StateFlow

class ConfigFlowAdapter(
    private val sdk: SdkServices,
) : ObserveSessionDataUseCase2, usecase.SessionDataUseCase {
    override fun invoke(): StateFlow<SessionData> =
        sdk.sessionApi.observeSessionData()
}
