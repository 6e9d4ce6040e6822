/*
 * Turns one-shot button effects from the view model into navigation calls. Keyed on Unit, the
 * collector starts once per composition and is not restarted when arguments change, so it keeps
 * the effect flow and navigator it started with. A primary action goes to the bucks route when
 * opted in and to the opt-in route otherwise. A secondary action goes to the opt-out route, and
 * any other effect is ignored.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import navigation.FeatureNavigator
import kotlinx.coroutines.flow.SharedFlow
import rewardeffect.RewardButtonEffect

@Composable
internal fun ObserveBallyRewardEffect(
    effect: SharedFlow<RewardButtonEffect>,
    navigator: FeatureNavigator,
    optedIn: Boolean
) {
    // The context is read during composition and captured by the coroutine, because composition
    // locals cannot be read inside LaunchedEffect.
    val context = LocalContext.current
    val currentOptedIn = rememberUpdatedState(optedIn)
    LaunchedEffect(Unit) {
        // collect on a SharedFlow does not complete. It runs until the coroutine is cancelled when
        // this composable leaves the composition, and it receives only what is emitted while it is
        // collecting, plus any replay the flow holds.
        effect.collect { value ->
            if (value is RewardButtonEffect.PrimaryAction) {
                // This reads the latest optedIn, not the value captured when the effect
                // launched.
                if (currentOptedIn.value) {
                    navigator.navigateToFeature(
                        context,
                        NavigationRoute.BallyBucksRoute
                    )
                } else {
                    navigator.navigateToFeature(
                        context,
                        NavigationRoute.BallyRewardOptInRoute
                    )
                }

            } else if (value is RewardButtonEffect.SecondaryAction) {
                navigator.navigateToFeature(
                    context,
                    NavigationRoute.BallyRewardOptOutRoute
                )
            }
        }
    }
}
