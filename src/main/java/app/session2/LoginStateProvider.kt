package app.session2

import app.sdk.SdkServices
import flow.ConfigStream

class LoginStateProvider(val sdk: SdkServices): LoggedInUseCase {
    /**
     * Passes on the SDK stream as is; values may be null.
     */
    override fun invoke(): ConfigStream<Boolean?> {
        return sdk.sessionApi.loggedInState()
    }
}
