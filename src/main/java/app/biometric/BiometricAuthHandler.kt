/*
 * Turns BiometricPrompt callbacks into calls on the LoginActions inputs. Errors are sorted into
 * error, lockout, cancel and fallback groups, and each error is then followed by a handled notice.
 * Success is forwarded as a login click. The public callback field is the object a prompt should
 * be given.
 */
package app.biometric

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import app.security.EncryptionManager
import loginmodel.LoginActions

class BiometricAuthHandler(
    activity: AppCompatActivity,
    private val encryptionManager: EncryptionManager,
    private val viewModelInputs: LoginActions,
) {
  val callback: BiometricPrompt.AuthenticationCallback = BiometricCallback()

  private inner class BiometricCallback : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence,
    ) {
      // Codes outside these groups, such as ERROR_USER_CANCELED, trigger no specific input but
      // still reach the handled call below.
      when (errorCode) {
        BiometricPrompt.ERROR_HW_UNAVAILABLE,
        BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
        BiometricPrompt.ERROR_TIMEOUT,
        BiometricPrompt.ERROR_VENDOR,
        BiometricPrompt.ERROR_HW_NOT_PRESENT ->
            viewModelInputs.onBiometricLoginError()

        BiometricPrompt.ERROR_NO_SPACE,
        BiometricPrompt.ERROR_LOCKOUT,
        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
        BiometricPrompt.ERROR_NO_BIOMETRICS ->
            viewModelInputs.onBiometricLockout()

        BiometricPrompt.ERROR_CANCELED ->
            viewModelInputs.onBiometricLoginCancelled()

        BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
            viewModelInputs.onBiometricLoginFallback()
      }
      // Runs after every error, whatever its code.
      viewModelInputs.onAuthenticationErrorHandled()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      viewModelInputs.onBiometricLoginClicked()
    }
  }
}
