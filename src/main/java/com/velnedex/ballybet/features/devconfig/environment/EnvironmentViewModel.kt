/*
 * Reads the active environment once, during construction, and publishes its addresses together
 * with one store-on-select action per known environment name. The screen calls restartApp after a
 * selection, which logs out and then restarts the app.
 */
package com.velnedex.ballybet.features.devconfig.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.environment.EnvironmentProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logout.LogoutUseCase
import app.storage.KeyValueStorage
import utils.IntentUtils

class EnvironmentViewModel(
    private val storage: KeyValueStorage,
    private val environmentProvider: EnvironmentProvider,
    private val logoutUseCase: LogoutUseCase,
    private val intentUtils: IntentUtils
) : ViewModel() {

    /**
     * The init block below replaces Loading during construction, so collectors only ever receive
     * Available.
     */
    val state = MutableStateFlow<EnvironmentState>(EnvironmentState.Loading)

    init {
        with(environmentProvider.getActiveEnvironment()) {
            val envName = name

            // Selecting an entry stores that environment's configuration
            val environments = mutableMapOf<String, () -> Unit>().apply {
                // Each lambda calls findEnvironment only when it is picked, not while this map is
                // built.
                environmentProvider.getEnvironmentNames().forEach { env ->
                    set(env) {
                        storage.put(
                            environmentProvider.findEnvironment(env),
                            "environment"
                        )
                    }
                }
            }

            state.value = EnvironmentState.Available(baseUrl, websiteName, cdnUrl, paymentsUrl, chatUrl, chatPort, environments, envName, gameLaunchWebViewEnv)
        }
    }

    fun restartApp() {
        viewModelScope.launch {
            // Logout runs before the restart call in the same coroutine.
            logoutUseCase.logout()
            intentUtils.restartApp(true)
        }
    }
}
