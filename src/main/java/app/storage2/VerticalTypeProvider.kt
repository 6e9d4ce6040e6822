/*
 * Saves and restores the selected vertical by its enum name, using cache when the offline feature
 * NO_PROMPT_VERTICAL_SWITCHING is enabled and storage otherwise.
 */
package app.storage2

import sdk.Sdk
import app.features.isFeatureEnabled
import app.storage.KeyValueStorage
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import app.core.offline.getCoreOfflineConfig
import preferences.VerticalTypeSource

class VerticalTypeProvider(
    private val storage: KeyValueStorage,
    private val cache: KeyValueStorage,
    private val sdk: Sdk,
) : VerticalTypeSource {

    override fun setVertical(vertical: VerticalType) {
        // The flag is re-read on every call, so toggling it between a set and a get reads the
        // other store and can return null.
        val targetStorage = if (sdk.getCoreOfflineConfig().isFeatureEnabled(CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING)) {
            cache
        } else {
            storage
        }
        targetStorage.put(vertical.name, Keys.VERTICAL)
    }

    override fun getVertical(): VerticalType? {
        val targetStorage = if (sdk.getCoreOfflineConfig().isFeatureEnabled(CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING)) {
            cache
        } else {
            storage
        }
        // Returns null when nothing is stored, and otherwise maps the stored name back through
        // VerticalType.fromValue.
        return targetStorage.get<String>(Keys.VERTICAL)?.let { VerticalType.fromValue(it) }
    }

    private object Keys {
        const val VERTICAL = "vertical"
    }
}
