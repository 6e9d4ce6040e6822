package app.settings2

import app.config5.SessionData
import app.sdk.SdkServices
import flow.ConfigStream

class SdkConfigProvider(val sdk: SdkServices) : ConfigProvider {
    override fun invoke(): ConfigStream<SessionData?> {
        // Each call delegates to the SDK; no stream is cached here.
        return sdk.sessionApi.sessionStream()
    }
}
