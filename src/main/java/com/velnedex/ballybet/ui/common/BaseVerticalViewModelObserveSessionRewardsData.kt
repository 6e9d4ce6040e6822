/*
 * Keeps the main UI state in step with session, rewards and timer changes for as long as the view
 * model lives.
 */
package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun BaseVerticalViewModel.observeSessionRewardsData() {
    viewModelScope.launch {
        // combine waits for a first value from each flow, then calls the handler again on every
        // later emission.
        combine(
            verticalUseCaseProvider.sessionData.value,
            verticalUseCaseProvider.rewardsUseCase.rewardsState(),
            verticalManagerProvider.sessionTimerManager.timerState
        ) { sessionData, rewardsState, timerData ->
            handleSessionRewards(sessionData, rewardsState, timerData)
        }.collect()
    }
}
