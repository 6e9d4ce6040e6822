package vaultusecase

import app.data.model.SectionEntity

/**
 * Gives the vault's daily free game rewards sections.
 */
interface DfgRewardsUseCase {
    suspend fun getDfgRewards(): List<SectionEntity>
}
