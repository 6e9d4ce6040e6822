package com.velnedex.ballybet.features.ballyrewardhub.rewards

import app.cache2.CacheStore
import app.features.FeatureSet
import app.storage.MemoryStorage
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository.RewardRepository
import domain.OptInUseCase
import domain.RewardBalanceUseCase
import kotlinx.coroutines.runBlocking
import model.OptInResult
import model.RewardBalanceResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import state.RewardState

@RunWith(RobolectricTestRunner::class)
class RewardRepositoryTest {
    private var optInCalls = 0
    private var balanceCalls = 0

    private fun repository(storage: MemoryStorage, checkOptIn: Boolean, consented: Boolean, balance: Int): RewardRepository {
        val optIn = object : OptInUseCase {
            override suspend fun invoke(): OptInResult { optInCalls++; return OptInResult(consented) }
        }
        val rewards = object : RewardBalanceUseCase {
            override suspend fun invoke(): RewardBalanceResult { balanceCalls++; return RewardBalanceResult(balance) }
        }
        val sdk = Sdk(listOf(FeatureSet("symezo", mapOf(BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN to checkOptIn), false)))
        return RewardRepository(CacheStore(storage), optIn, rewards, sdk)
    }

    @Test
    fun optedOutUserGetsNoBalanceFetchAndKeepsTheCachedOne() = runBlocking {
        val storage = MemoryStorage("REWARD_BALANCE" to 40f)
        val repository = repository(storage, checkOptIn = true, consented = false, balance = 99)
        repository.updateSymeZo()
        assertEquals(RewardState(0, false), repository.rewardState.value)
        assertEquals(0, balanceCalls)
        assertEquals(false, storage.get<Boolean>("OPT_IN"))
        assertEquals(40f, storage.get<Float>("REWARD_BALANCE"))
    }

    @Test
    fun optedInUserGetsTheBalanceAndARestartStartsFromTheCache() = runBlocking {
        val storage = MemoryStorage()
        val repository = repository(storage, checkOptIn = true, consented = true, balance = 120)
        assertEquals(RewardState(0, false), repository.rewardState.value)
        repository.updateSymeZo()
        assertEquals(RewardState(120, true), repository.rewardState.value)
        val restarted = repository(storage, checkOptIn = true, consented = true, balance = 0)
        assertEquals(RewardState(120, true), restarted.rewardState.value)
    }

    @Test
    fun withoutTheOptInCheckTheUserCountsAsOptedIn() = runBlocking {
        val storage = MemoryStorage()
        val repository = repository(storage, checkOptIn = false, consented = false, balance = 7)
        repository.updateSymeZo()
        assertEquals(0, optInCalls)
        assertEquals(RewardState(7, true), repository.rewardState.value)
        assertEquals(true, storage.get<Boolean>("OPT_IN"))
    }

    @Test
    fun aCachedFractionalBalanceIsTruncated() {
        val storage = MemoryStorage("OPT_IN" to true, "REWARD_BALANCE" to 12.7f)
        assertEquals(RewardState(12, true), repository(storage, true, true, 0).rewardState.value)
    }
}
