/*
 * Exposes session details by reading the SDK on every property access, so no value is cached here.
 */
package app.cyvevia

import app.format.AmountFormatter
import app.sdk.SdkServices

class SessionInfoProvider(
    private val sdk: SdkServices,
) : SessionInfo {
    override val sessionId: String? get() =
        sdk.ventureFontApi.sessionId()

    /**
     * Passes the URL API's prefix and suffix to AmountFormatter.format.
     */
    override val deviceId: String get() =
        AmountFormatter.format(sdk.urlApi.deviceIdPrefix(), sdk.urlApi.deviceIdSuffix())

    override val region: String get() =
        sdk.urlApi.region()
}
