/*
 * Adapts the SDK session API to ConfigProvider: invoking it returns the session API's observed
 * SessionData StateFlow.
 */
package app.settings2

import app.config5.SessionData
import app.sdk.SdkServices
import kotlinx.coroutines.flow.StateFlow

class SdkConfigProvider(val sdk: SdkServices) : ConfigProvider {
    override fun invoke(): StateFlow<SessionData?> {
        return sdk.sessionApi.observeSessionData()
    }
}
