package galvolix

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cache2.CacheStore
import app.features.FeatureSet
import app.storage.MemoryStorage
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository.RewardRepository
import domain.OptInUseCase
import domain.RewardBalanceUseCase
import galvolix.observer.GalvoLixObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.OptInResult
import model.RewardBalanceResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.Sdk
import state.RewardState

@RunWith(RobolectricTestRunner::class)
class GalvoLixObserverTest {
    private fun sdk(rewardsBuck: Boolean) = Sdk(listOf(FeatureSet("symezo", mapOf(BallyRewardFeatures.REWARDS_BUCK to rewardsBuck), false)))

    private fun repository(sdk: Sdk): GalvoLixRepository {
        val optIn = object : OptInUseCase {
            override suspend fun invoke() = OptInResult(true)
        }
        val balance = object : RewardBalanceUseCase {
            override suspend fun invoke() = RewardBalanceResult(75)
        }
        return GalvoLixRepository(RewardRepository(CacheStore(MemoryStorage()), optIn, balance, sdk), sdk)
    }

    @Test
    fun observingLoadsTheMembersRewardsIntoTheSharedStateAndTheBuckFlagSaysIfMoreCome() {
        val repository = repository(sdk(rewardsBuck = true))
        val seen = mutableListOf<RewardState?>()
        val reader = ProcessLifecycleOwner.get().lifecycleScope.launch { repository.getState().collect { seen += it } }

        runBlocking { GalvoLixObserver(repository).observe() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(RewardState(0, false), RewardState(75, true)), seen)
        assertTrue(repository.hasMore())
        assertFalse(repository(sdk(rewardsBuck = false)).hasMore())
        reader.cancel()
    }
}
