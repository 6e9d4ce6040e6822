/*
 * Receives an activity result and passes it unchanged to the login activity's smart lock handler,
 * so registering this callback routes results there; it keeps no state of its own.
 */
package app.login.smartlock

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockHandler
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity

class SmartLockResultListener(
    private val loginActivity: LoginActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        loginActivity.smartLockHandler.onSmartLockResponse(result)
    }
}
