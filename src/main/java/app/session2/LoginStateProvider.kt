/*
 * Answers the logged-in use case with the SDK session API's StateFlow of login state.
 */
package app.session2

import app.sdk.SdkServices
import kotlinx.coroutines.flow.StateFlow
import login.LoggedInUseCase

class LoginStateProvider(val sdk: SdkServices): LoggedInUseCase {
    override fun invoke(): StateFlow<Boolean> {
        return sdk.sessionApi.observeIsLoggedIn()
    }
}
