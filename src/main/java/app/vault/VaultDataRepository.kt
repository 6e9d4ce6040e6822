/*
 * Fetches the vault section by delegating to the rewards data source; a null result is passed
 * through unchanged.
 */
package app.vault

import app.data.model.SectionEntity
import app.rewards.DfgRewardsDataSource

class VaultDataRepository(
    private val vaultDataSource: DfgRewardsDataSource,
) : VaultDataSource {
    override suspend fun fetch(): SectionEntity? {
        return vaultDataSource.fetchRewards()
    }
}
