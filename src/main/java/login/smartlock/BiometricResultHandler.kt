/*
 * Adapts one owner object to two callback roles: as an activity-result callback it picks between
 * showing and skipping the biometric prompt, and as a task success listener it calls the owner as
 * a function with the result.
 */
package login.smartlock

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.biometric.BiometricManager
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.google.android.gms.tasks.OnSuccessListener

class BiometricResultHandler(val owner: Any): OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Here owner must be a LoginActivity, or this cast throws ClassCastException.
        val bat = (owner as LoginActivity)
            .biometricLoginRequirementHandler

        val resultCode = result.resultCode
        val viewModelInputs = bat.viewModelInputs
        // The prompt shows only when the result was not OK and biometrics can authenticate; all
        // other combinations skip it.
        if (resultCode != android.app.Activity.RESULT_OK &&
            BiometricManager.from(bat.context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        ) {
            viewModelInputs.onBiometricButtonClicked()
        } else {
            viewModelInputs.skipBiometricPrompt()
        }
    }

    override fun onSuccess(result: Any?) {
        // Here owner must instead be a one-argument function; its return value is dropped.
        @Suppress("UNCHECKED_CAST")
        (owner as (Any?) -> Any?).invoke(result)
    }
}
