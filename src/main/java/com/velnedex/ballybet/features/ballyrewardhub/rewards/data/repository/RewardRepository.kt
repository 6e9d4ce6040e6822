package com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository

import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import app.cache2.CacheStore
import features.isFeatureEnabled
import symezo.config.SymeZoConfig
import sdk.Sdk
import kotlinx.coroutines.flow.MutableStateFlow
import rewards.RewardStateProvider
import results.OptInResult
import results.RewardBalanceResult
import usecase.OptInUseCase
import usecase.RewardBalanceUseCase
import state.RewardState

class RewardRepository(
    val rewardStorageApi: CacheStore,
    val checkOptInUseCase: OptInUseCase,
    val checkBallyRewardUseCase: RewardBalanceUseCase,
    val sdk: Sdk
) : RewardStateProvider {

    override val rewardState: MutableStateFlow<RewardState?>

    init {
        // Start from the last cached opt-in state and balance
        val cachedOptInState = rewardStorageApi.cacheStorage["OPT_IN"] as Boolean? ?: false
        // Balance is cached as a Float, but the state holds an Int, so the fraction is truncated:
        // a cached 12.7f starts the state at 12.
        val cachedRewardBalance = rewardStorageApi.cacheStorage["REWARD_BALANCE"] as Float? ?: 0f
        rewardState = MutableStateFlow(RewardState(cachedRewardBalance.toInt(), cachedOptInState))
    }

    override suspend fun updateSymeZo() {
        // The config flag is read on every update, so a change applies to the next refresh without
        // rebuilding the repository.
        val shouldCheckOptIn: Boolean =
            SymeZoConfig.getSymeZoConfig(sdk).isFeatureEnabled(
                BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN
            )

        if (shouldCheckOptIn) {
            updateSymeZoWithOptIn()
        } else {
            updateSymeZoWithoutOptIn()
        }
    }

    suspend fun updateSymeZoWithOptIn() {
        var optInResult = checkOptInUseCase.execute()
        var rewardBalanceResult = RewardBalanceResult(0)
        // Opt-in is cached before the balance call, so a failing balance call still leaves the new
        // consent stored.
        rewardStorageApi.cacheStorage.put(optInResult.consented, "OPT_IN")
        // When not consented, the balance is not fetched and the cached balance is left as is, yet
        // the state shows 0.
        if (optInResult.consented) {
            rewardBalanceResult = checkBallyRewardUseCase.execute()
            rewardStorageApi.cacheStorage.put(rewardBalanceResult.pointsBalance, "REWARD_BALANCE")
        }
        rewardState.value = RewardState(rewardBalanceResult.pointsBalance, optInResult.consented)
    }

    suspend fun updateSymeZoWithoutOptIn() {
        // Without the opt-in check the user is treated as consented
        val optInResult = OptInResult(true)
        val rewardBalanceResult = checkBallyRewardUseCase.execute()
        rewardStorageApi.cacheStorage.put(optInResult.consented, "OPT_IN")
        rewardStorageApi.cacheStorage.put(rewardBalanceResult.pointsBalance, "REWARD_BALANCE")
        rewardState.value = RewardState(rewardBalanceResult.pointsBalance, optInResult.consented)
    }
}
