package login.smartlock

import Lg.e_2
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockHandler

class SaveCredentialsListener(val smartLockHandler: SmartLockHandler) : e_2 {
    /**
     * Any save failure maps to the same error, whatever the exception is.
     */
    override fun c(e: java.lang.Exception) {
        smartLockHandler.smartLockHelper.handleError(SmartLockErrors.SAVE_CREDENTIALS_FAILURE)
    }
}
