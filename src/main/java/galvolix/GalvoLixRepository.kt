package galvolix

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.features.isFeatureEnabled
import app.state2.ContentLoader
import symezo.config.SymeZoConfig
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import rewarddata.RewardDataSource
import sdkcore.Sdk

class GalvoLixRepository(private val rewardDataSource: RewardDataSource, private val sdk: Sdk) : ContentLoader {

    // Shared in the process lifecycle scope, starting from the source's current value
    private val rewards = rewardDataSource.a().stateIn(
        ProcessLifecycleOwner.get().lifecycleScope,
        SharingStarted.WhileSubscribed(),
        rewardDataSource.a().value,
    )

    /**
     * Readers get the shared flow, not the source's own flow.
     */
    override fun getState(): StateFlow<RewardDataSource.RewardsResult> = rewards
    override suspend fun loadNext() {
        rewardDataSource.b()
    }

    override fun hasMore(): Boolean {
        // Whether more pages exist depends only on the REWARDS_BUCK feature flag and never on the
        // loaded data.
        return SymeZoConfig.getSymeZoConfig(sdk).isFeatureEnabled(BallyRewardFeatures.REWARDS_BUCK)
    }
}
