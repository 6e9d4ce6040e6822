/*
 * Reports a failed credential save as SAVE_CREDENTIALS_FAILURE through the handler's helper; the
 * exception itself is not inspected.
 */
package login.smartlock

import com.google.android.gms.tasks.OnFailureListener
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockHandler

class SaveCredentialsListener(val smartLockHandler: SmartLockHandler) : OnFailureListener {
    override fun onFailure(e: java.lang.Exception) {
        smartLockHandler.smartLockHelper.handleError(SmartLockErrors.SAVE_CREDENTIALS_FAILURE)
    }
}
