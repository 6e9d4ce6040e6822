package login.smartlock

import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.shared.models.exception.LoginException
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.identity.CredentialSavingClient
import com.google.android.gms.auth.api.identity.SignInClient
import loginmodel.LoginActions

class SmartLockCoordinator(val activity: AppCompatActivity, val viewModelInputs: LoginActions) {

    // The Identity clients, each created on first use and then reused.
    var savePasswordClient: CredentialSavingClient? = null
    var signInClient: SignInClient? = null

    fun handleError(error: SmartLockErrors) {
        // Errors are matched by their declaration order in SmartLockErrors.
        when (error.ordinal) {
            // The first two errors both surface a generic SmartLock login failure.
            0, 1 -> {
                viewModelInputs.showLoginError(
                    LoginException.SmartLockFailed(null)
                )
            }
            // The third error counts as a dismissal, not a failure; later ones do nothing.
            2 -> {
                viewModelInputs.onSmartLockDismissed()
            }
            else -> Unit
        }
    }
}
