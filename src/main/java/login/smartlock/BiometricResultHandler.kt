package login.smartlock

import Lg.f_2
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricManager
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import e.a_2

class BiometricResultHandler(val owner: Any): f_2<Any?>,
    a_2<Any?> {

    override fun a(result: Any?) {
        result as ActivityResult
        val bat = (owner as LoginActivity)
            .biometricLoginRequirementHandler

        val resultCode = result.resultCode
        val viewModelInputs = bat.viewModelInputs
        // The prompt shows only when the result was not OK and biometrics cannot authenticate; all
        // other combinations skip it.
        if (resultCode != android.app.Activity.RESULT_OK &&
            BiometricManager.from(bat.context).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            viewModelInputs.showBiometricPrompt()
        } else {
            viewModelInputs.skipBiometricPrompt()
        }
    }

    /**
     * Owner must be a callable function here, not the LoginActivity used by a().
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (owner as (Any?) -> Any?).invoke(result)
    }
}
