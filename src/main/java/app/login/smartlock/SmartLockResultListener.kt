package app.login.smartlock

import androidx.activity.result.ActivityResult
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockHandler
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import callback.PermissionResultListener

/**
 * Forwards the permission result to the login activity's smart lock handler.
 */
class SmartLockResultListener(
    private val loginActivity: LoginActivity,
) : PermissionResultListener {
    override fun onResult(result: Any?) {
        // The unchecked cast throws ClassCastException if the result is null or not an
        // ActivityResult.
        loginActivity.smartLockHandler.onSmartLockResponse(result as ActivityResult)
    }
}
