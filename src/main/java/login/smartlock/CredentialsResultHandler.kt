/*
 * Turns the credential picker's result into login actions. An OK result is read back as a sign-in
 * credential and passed on as username and password, while a failed read or a cancel reaches
 * handleError with a matching SmartLockErrors value. As a success listener it just calls the owner
 * as a function.
 */
package login.smartlock

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.OnSuccessListener
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.google.android.gms.common.api.ApiException

class CredentialsResultHandler(val owner: Any): OnSuccessListener<Any?>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val bat = (owner as LoginActivity).smartLockHandler
        val resultCode = result.resultCode
        when {
            resultCode == android.app.Activity.RESULT_OK -> {
                try {
                    // The sign-in client is created on first need from the helper's activity and
                    // stored on the helper, so later results reuse it.
                    var smartLockClient = bat.smartLockHelper.signInClient
                    if (smartLockClient == null) {
                        val activity = bat.smartLockHelper.activity
                        smartLockClient = Identity.getSignInClient(activity)
                        bat.smartLockHelper.signInClient = smartLockClient
                    }

                    val credential = smartLockClient.getSignInCredentialFromIntent(result.data)
                    val password = credential.password
                    // A credential without a password is ignored and reports no error.
                    if (password != null) {
                        val username = credential.id
                        bat.smartLockHelper.viewModelInputs.onSmartLockCredentialsSelected(username, password)
                    }
                } catch (apiException: ApiException) {
                    bat.smartLockHelper.handleError(SmartLockErrors.NO_CREDENTIALS_PRESENT)
                }
            }
            // Result codes other than OK and CANCELED fall through with no action.
            resultCode == android.app.Activity.RESULT_CANCELED -> {
                bat.smartLockHelper.handleError(SmartLockErrors.CREDENTIALS_PICKER_CANCELLED)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (owner as (Any?) -> Any?).invoke(result)
    }
}
