package config

import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import kotlinx.coroutines.CoroutineScope

/**
 * Points the app's configuration at a selected state; true when the state's remote configuration
 * was loaded.
 */
interface ConfigurationManager {
    suspend fun selectState(scope: CoroutineScope, state: GeoState, isUserAction: Boolean, useAsHome: Boolean): Boolean
}
