package login.smartlock

import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.shared.models.exception.LoginException
import h.e_2
import rg.h_2
import rg.m_2
import viewmodel.LoginViewModelInputs

class SmartLockCoordinator(val activity: e_2, val viewModelInputs: LoginViewModelInputs) {

    var pendingRequest: h_2? = null
    var client: m_2? = null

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
