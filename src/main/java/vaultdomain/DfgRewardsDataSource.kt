package vaultdomain

import app.data.model.Result2
import app.data.model.SectionEntity

/**
 * The vault's data: its hero banner and the daily free game rewards sections.
 */
interface DfgRewardsDataSource {
    suspend fun getVaultHeroBanner(): SectionEntity

    suspend fun getDfgRewardsForVault(): Result2<List<SectionEntity>>
}
