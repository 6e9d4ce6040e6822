/*
 * Adapts a RewardStateProvider into ObserveGalvoLixProvider. The provider's reward flow is exposed
 * as a StateFlow shared in the process lifecycle scope. loadNext asks the provider to refresh
 * through updateSymeZo. hasMore comes from an SDK feature flag, not from the loaded data.
 */
package galvolix

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.features.isFeatureEnabled
import galvolix.provider.ObserveGalvoLixProvider
import symezo.config.symeZoConfig
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import rewards.RewardStateProvider
import state.RewardState
import sdk.Sdk

class GalvoLixRepository(private val rewardDataSource: RewardStateProvider, private val sdk: Sdk) : ObserveGalvoLixProvider {

    // Shared in the process lifecycle scope, starting from the source's current value
    private val rewards = rewardDataSource.rewardState.stateIn(
        ProcessLifecycleOwner.get().lifecycleScope,
        SharingStarted.WhileSubscribed(),
        rewardDataSource.rewardState.value,
    )

    /**
     * Returns the same shared flow on every call, so all collectors use one upstream subscription,
     * which runs only while someone collects.
     */
    override fun getState(): StateFlow<RewardState?> = rewards
    override suspend fun loadNext() {
        rewardDataSource.updateSymeZo()
    }

    override fun hasMore(): Boolean {
        // True only while REWARDS_BUCK is enabled in the SDK config.
        return sdk.symeZoConfig.isFeatureEnabled(BallyRewardFeatures.REWARDS_BUCK)
    }
}
