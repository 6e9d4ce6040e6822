package viewmodel

import androidx.lifecycle.ViewModel
import app.common.model.AppConfigurationProvider

/**
 * State of the launcher's retry popup: the button that opens the environment settings shows only
 * outside release builds, where the environment can be changed.
 */
class RetryPopUpViewModel(appConfigurationProvider: AppConfigurationProvider) : ViewModel() {
    class State(val showChangeConfigButton: Boolean)

    val state = State(showChangeConfigButton = !appConfigurationProvider.isRelease())
}
