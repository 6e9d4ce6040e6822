/*
 * Drains the view model's feedback channel, passing each geolocation popup to
 * GeolocationEffectsCollector.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun BaseVerticalActivity.observeGeolocationUiEffects() {
    viewModel.feedbackChannel.consumeAsFlow().collect(GeolocationEffectsCollector(this))
}
