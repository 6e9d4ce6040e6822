/*
 * Subscribes the named jackpot through inputs when this call enters composition, and returns a
 * JackpotSubscriptionWithInputsHandle that Compose disposes when it leaves.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools

import app.lobby.presentation.JackpotSubscriptionInputs
import jackpot.JackpotSubscriptionWithInputsHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

@Composable
fun LaunchSubscribeUnsubscribeEffect(
    jackpotName: String,
    inputs: JackpotSubscriptionInputs,
    jackpotType: JackpotType
) {
    // With a Unit key, new name, type or inputs values are ignored until the call re-enters
    // composition.
    DisposableEffect(Unit) {
        inputs.subscribeJackpot(jackpotType, jackpotName)
        JackpotSubscriptionWithInputsHandle(inputs,  jackpotName, jackpotType)
    }
}
