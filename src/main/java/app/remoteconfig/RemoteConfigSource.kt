package app.remoteconfig

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The remote configuration: its values by key, fetching and activating them, and the real-time
 * updates that arrive.
 */
interface RemoteConfigSource {
    val updatesFlow: MutableSharedFlow<Any>

    fun fetchAndActivate(): Task<Boolean>

    fun activate(): Task<Boolean>

    fun getString(key: String): String
}
