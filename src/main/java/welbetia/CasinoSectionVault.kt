/*
 * Caches casino game sections in SDK storage under the fixed key "vault_key". Saving skips empty
 * arrays, so an earlier non-empty cache stays in place. Loading returns an empty array when
 * nothing is stored. Reads and the presence check both query the MEMORY storage type.
 */
package welbetia

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import storage.StorageApi

class CasinoSectionVault(val sdk: SdkServices) : CasinoSectionStore {
    override fun isVaultKeyPresent(): Boolean {
        // Any non-null stored value counts as present, whatever its type.
        return sdk.storageApi.get("vault_key", CasinoAPIStorageType.MEMORY) != null
    }

    override fun saveSections(dfgRewards: Array<CasinoGameSectionCache>) {
        if (dfgRewards.isNotEmpty()) {
            sdk.storageApi.save("vault_key", dfgRewards)
        }
    }

    override fun loadSections(): Array<CasinoGameSectionCache> {
        return (sdk.storageApi.get("vault_key", CasinoAPIStorageType.MEMORY) as Array<CasinoGameSectionCache>?) ?: emptyArray<CasinoGameSectionCache>()
    }
}
