package login.smartlock

import Lg.f_2
import androidx.activity.result.ActivityResult
import cg.i_2
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.google.android.gms.common.api.ApiException
import e.a_2
import rg.m_2

class CredentialsResultHandler(val owner: Any): f_2<Any?>, a_2<Any?> {

    /**
     * Owner must be a LoginActivity and result an ActivityResult, or the casts throw.
     */
    override fun a(result: Any?) {
        result as ActivityResult
        val bat = (owner as LoginActivity).smartLockHandler
        val resultCode = result.resultCode
        when {
            resultCode == android.app.Activity.RESULT_OK -> {
                try {
                    // The client is created lazily once and cached on the helper for later
                    // results.
                    var smartLockClient = bat.smartLockHelper.client
                    if (smartLockClient == null) {
                        val activity = bat.smartLockHelper.activity
                        i_2.j(activity)
                        smartLockClient = m_2(activity, Uf.f_2())
                        bat.smartLockHelper.client = smartLockClient
                    }

                    val credential = smartLockClient.c(result.data)
                    val password = credential.password
                    // Login only proceeds when a password came back; otherwise nothing happens.
                    if (password != null) {
                        val username = credential.id
                        bat.smartLockHelper.viewModelInputs.loginWithCredentials(username, password)
                    }
                } catch (apiException: ApiException) {
                    bat.smartLockHelper.handleError(SmartLockErrors.NO_CREDENTIALS_PRESENT)
                }
            }
            // Result codes other than OK and CANCELED are silently ignored.
            resultCode == android.app.Activity.RESULT_CANCELED -> {
                bat.smartLockHelper.handleError(SmartLockErrors.CREDENTIALS_PICKER_CANCELLED)
            }
        }
    }

    /**
     * Here owner must be a function taking the result, unlike in a().
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (owner as (Any?) -> Any?).invoke(result)
    }
}
