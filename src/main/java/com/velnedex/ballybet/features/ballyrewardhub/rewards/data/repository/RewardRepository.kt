/*
 * Keeps a flow of RewardState holding points and opt-in, seeded from the cache and refreshed
 * through the two use cases. updateSymeZo reads a feature flag to decide whether consent is
 * checked before the balance is fetched. Both paths write the cache before publishing the new
 * state, so a later construction starts from the latest values.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository

import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import app.cache2.CacheStore
import app.features.isFeatureEnabled
import symezo.config.symeZoConfig
import sdk.Sdk
import kotlinx.coroutines.flow.MutableStateFlow
import rewards.RewardStateProvider
import model.OptInResult
import model.RewardBalanceResult
import domain.OptInUseCase
import domain.RewardBalanceUseCase
import state.RewardState

class RewardRepository(
    val rewardStorageApi: CacheStore,
    val checkOptInUseCase: OptInUseCase,
    val checkBallyRewardUseCase: RewardBalanceUseCase,
    val sdk: Sdk
) : RewardStateProvider {

    /**
     * Assigned in init before any update can run, so it holds a non-null state from construction
     * on.
     */
    override val rewardState: MutableStateFlow<RewardState?>

    init {
        // Start from the last cached opt-in state and balance
        val cachedOptInState = rewardStorageApi.cacheStorage.get<Boolean>("OPT_IN") ?: false
        // The balance is cached as a Float but the state holds an Int, so a cached 12.7 becomes
        // 12.
        val cachedRewardBalance = rewardStorageApi.cacheStorage.get<Float>("REWARD_BALANCE") ?: 0f
        rewardState = MutableStateFlow(RewardState(cachedRewardBalance.toInt(), cachedOptInState))
    }

    override suspend fun updateSymeZo() {
        val shouldCheckOptIn: Boolean =
            sdk.symeZoConfig.isFeatureEnabled(
                BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN
            )

        if (shouldCheckOptIn) {
            updateSymeZoWithOptIn()
        } else {
            updateSymeZoWithoutOptIn()
        }
    }

    suspend fun updateSymeZoWithOptIn() {
        var optInResult = checkOptInUseCase()
        // This default of 0 is what gets published when the user has not consented, while the
        // cached balance is left as it was.
        var rewardBalanceResult = RewardBalanceResult(0)
        rewardStorageApi.cacheStorage.put(optInResult.consented, "OPT_IN")
        if (optInResult.consented) {
            rewardBalanceResult = checkBallyRewardUseCase()
            rewardStorageApi.cacheStorage.put(rewardBalanceResult.pointsBalance.toFloat(), "REWARD_BALANCE")
        }
        rewardState.value = RewardState(rewardBalanceResult.pointsBalance, optInResult.consented)
    }

    suspend fun updateSymeZoWithoutOptIn() {
        // Without the opt-in check the user is treated as consented
        val optInResult = OptInResult(true)
        val rewardBalanceResult = checkBallyRewardUseCase()
        rewardStorageApi.cacheStorage.put(optInResult.consented, "OPT_IN")
        // Both keys are written on every call here, so a cached OPT_IN of false is replaced by
        // true.
        rewardStorageApi.cacheStorage.put(rewardBalanceResult.pointsBalance.toFloat(), "REWARD_BALANCE")
        rewardState.value = RewardState(rewardBalanceResult.pointsBalance, optInResult.consented)
    }
}
