package app.biometric

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import loginmodel.LoginActions

class CredentialsEnrolmentHelper(
    val context: Context,
    val viewModelInputs: LoginActions,
    credentialsEnrolmentLauncher: ActivityResultLauncher<Intent>,
) {
  /**
   * Launches the system screen where the user enrols a biometric.
   */
  val credentialsEnrolmentLauncher: ActivityResultLauncher<Intent> = credentialsEnrolmentLauncher
}
