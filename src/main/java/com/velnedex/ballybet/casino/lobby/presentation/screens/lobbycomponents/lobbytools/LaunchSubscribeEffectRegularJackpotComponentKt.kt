/*
 * Subscribes to a regular jackpot when this call enters composition, and returns a
 * JackpotSubscriptionHandle holding the unsubscribe callback, which Compose disposes when the call
 * leaves composition.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools

import jackpot.JackpotSubscriptionHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

@Composable
fun LaunchSubscribeUnsubscribeEffectForRegularJackpot(jackpotName: String, subscribeToJackpot: (String, JackpotType) -> Unit, unsubscribeFromJackpot: (String, JackpotType) -> Unit) {
    // With a Unit key, a later jackpotName change does not resubscribe.
    DisposableEffect(Unit) {
        subscribeToJackpot(jackpotName, JackpotType.REGULAR)
        JackpotSubscriptionHandle(jackpotName, unsubscribeFromJackpot)
    }
}
