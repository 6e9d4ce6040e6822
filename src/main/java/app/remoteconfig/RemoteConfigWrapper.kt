/*
 * Adapts Firebase Remote Config to RemoteConfigSource. Construction starts applying the fetch
 * settings and the in-app defaults asynchronously, then registers an update listener that is given
 * this wrapper. Fetching and activation return Firebase Tasks for callers to observe, while
 * getString reads the currently active value or the default.
 */
package app.remoteconfig

import androidx.lifecycle.LifecycleOwner
import com.velnedex.ballybet.features.configuration.firebase.data.configuration.RemoteConfigUpdateListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import defaults.DefaultsProvider
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoteConfigWrapper(
    val remoteConfig: FirebaseRemoteConfig,
    configSettings: FirebaseRemoteConfigSettings,
    defaultsProvider: DefaultsProvider,
    val lifecycleOwner: LifecycleOwner
) : RemoteConfigSource {

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaultsProvider.getDefaults())

        val listener = RemoteConfigUpdateListener(this)
        remoteConfig.addOnConfigUpdateListener(listener)
    }

    /**
     * Has no replay and no buffer. Values emitted with no collectors are dropped, and emit
     * suspends until every collector has received the value.
     */
    override val updatesFlow =
        MutableSharedFlow<Any>()

    override fun fetchAndActivate(): Task<Boolean> = remoteConfig.fetchAndActivate()

    override fun activate(): Task<Boolean> = remoteConfig.activate()

    override fun getString(key: String): String = remoteConfig.getString(key)
}
