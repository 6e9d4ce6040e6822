package helper

import app.environment.EnvironmentProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The environment picked in the settings: the name of the environment stored by the environment
 * provider, read again on each call (blank when none is stored).
 */
class StoredEnvironmentSettings(private val environmentProvider: EnvironmentProvider) : FirebaseConfigKeyHelper.Settings {
    override fun environment(): StateFlow<String> =
        MutableStateFlow(environmentProvider.getStoredEnvironment()?.name.orEmpty())
}
