package app.promo.data

import app.config.ConfigStream
import app.config5.SessionData
import app.sdk.SdkServices

class ConfigFlowAdapter(
    private val sdk: SdkServices,
) : ObserveSessionDataUseCase2 {
    /**
     * Hands back the SDK session stream directly; no mapping or caching here.
     */
    override fun invoke(): ConfigStream<SessionData> =
        sdk.sessionApi.observeSessionData()
}
