/*
 * Drains the view model's vertical channel, passing each popup event to GeneralUiEffectsCollector.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun BaseVerticalActivity.observeGeneralUiEffects() {
    viewModel.verticalChannel.consumeAsFlow().collect(GeneralUiEffectsCollector(this))
}
