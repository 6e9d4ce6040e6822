/*
 * Persists the selected geo state in key-value storage under one fixed key, and reads it back by
 * mapping the stored value through GeoState.fromValue.
 */
package config

import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import geo.GeoStateRepository
import app.storage.KeyValueStorage

class GeoStateRepositoryImpl(
    val storage: KeyValueStorage
) : GeoStateRepository {
    /**
     * Whatever value is stored under the fixed key, including none, goes straight to
     * GeoState.fromValue.
     */
    override fun getSelectedGeoState(): GeoState =
        GeoState.fromValue(storage.get(KEY_GEO_STATE_SELECTED))

    /** Stores the state's key, the value getSelectedGeoState reads back. */
    fun saveSelectedState(state: GeoState) {
        storage.put(state.key, KEY_GEO_STATE_SELECTED)
    }

    companion object {
        internal const val KEY_GEO_STATE_SELECTED = "geo_state_selected"
    }
}
