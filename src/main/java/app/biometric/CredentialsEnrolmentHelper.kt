package app.biometric

import android.content.Context
import K2.m_2
import e.d_2
import app.biometric.viewmodel.ViewModelInputs

class CredentialsEnrolmentHelper(
    private val context: Context,
    private val viewModelInputs: ViewModelInputs,
    credentialsEnrolmentLauncher: d_2,
) {
  /**
   * Holds the constructor argument under the declared type m_2.
   */
  private val credentialsEnrolmentLauncher: m_2 = credentialsEnrolmentLauncher
}
