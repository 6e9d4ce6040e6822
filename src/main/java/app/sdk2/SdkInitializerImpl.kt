/*
 * Initialization consists solely of suspending while the SDK session syncs server time.
 */
package app.sdk2

import app.sdk.SdkServices

class SdkInitializerImpl(private val sdk: SdkServices) : SdkInitializer {
    override suspend fun initialize() {
        sdk.sessionApi.syncServerTime()
    }
}
