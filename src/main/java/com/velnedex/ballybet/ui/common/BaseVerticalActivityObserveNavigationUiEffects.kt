/*
 * Drains the view model's navigation channel, passing each navigation event to
 * NavigationEffectsCollector.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun BaseVerticalActivity.observeNavigationUiEffects() {
    viewModel.navigationChannel.consumeAsFlow().collect(NavigationEffectsCollector(this))
}
