/*
 * Returns the vault's DFG reward sections, turning any Result2 other than Success into an empty
 * list so callers never get a failure result.
 */
package com.velnedex.ballybet.casino.vault.domain.usecase

import app.data.model.Result2
import app.data.model.SectionEntity
import vaultdomain.DfgRewardsDataSource
import vaultusecase.DfgRewardsUseCase

internal class GetDfgRewardsUseCase(
    private val dataSource: DfgRewardsDataSource
) : DfgRewardsUseCase {

    override suspend fun getDfgRewards(): List<SectionEntity> = dataSource.getDfgRewardsForVault().let { result ->
        if (result is Result2.Success) result.entity
        else emptyList()
    }
}
