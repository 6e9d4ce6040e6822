/*
 * Holds the state and one-shot effects for a reward button. At creation it reads a feature flag
 * from the SDK config into optInChecked, and each button action is sent to collectors as an effect
 * on a shared flow.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import app.features.isFeatureEnabled
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rewardactions.RewardButtonActions
import rewardeffect.RewardButtonEffect
import sdk.Sdk
import symezo.config.symeZoConfig

internal class BallyRewardButtonViewModel(
    val sdk: Sdk,
) : ViewModel(), RewardButtonActions {

    val self: BallyRewardButtonViewModel = this
    val selfRef: BallyRewardButtonViewModel = this

    /**
     * This is false until the init coroutine stores the flag, so anything reading it earlier sees
     * false first.
     */
    val optInChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Built with no replay and no buffer, so an effect emitted while nothing is collecting is
     * dropped.
     */
    val effects: MutableSharedFlow<RewardButtonEffect> = MutableSharedFlow()

    init {
        viewModelScope.launch {
            optInChecked.value =
                sdk.symeZoConfig.isFeatureEnabled(BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN)
        }
    }

    /**
     * Emitting is launched in viewModelScope because emit can suspend, and the launch is cancelled
     * once the ViewModel is cleared.
     */
    override fun onPrimaryAction() {
        viewModelScope.launch { effects.emit(RewardButtonEffect.PrimaryAction) }
    }

    override fun onSecondaryAction() {
        viewModelScope.launch { effects.emit(RewardButtonEffect.SecondaryAction) }
    }
}
