package rewards

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import state.RewardState
import symezo.config.symeZoConfig

/** The member's rewards as the app's component builds them, refreshed from the backend stand-in's rewards hub. */
@RunWith(RobolectricTestRunner::class)
class RewardsUseCaseImplTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aFinishedGameRefreshesThePoints_withBallyBucksThePointsComeWithTheSession() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        val sdk = component.sdkProvider.get()
        // Without the opt-in check (RewardsConsentScreenTest has it) the member counts as opted in.
        sdk.setFeatureEnabled(sdk.symeZoConfig, BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN, false)
        val rewards = component.rewardsUseCaseProvider.get()
        val seen = mutableListOf<RewardState>()
        val reader = ProcessLifecycleOwner.get().lifecycleScope.launch { rewards.rewardsState().collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()

        component.ballyRewardsApiProvider.get().notifyGameFinished()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RewardState(0, false), RewardState(250, true)), seen)

        assertFalse(rewards.useSessionRewardPoints())
        sdk.setFeatureEnabled(sdk.symeZoConfig, BallyRewardFeatures.REWARDS_BUCK, true)
        assertTrue(rewards.useSessionRewardPoints())
        reader.cancel()
    }
}
