/*
 * Hides an animated panel on click by setting the shared transition state's target to false.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.animation.core.MutableTransitionState

internal class SetVisibleFalseOnClick(
    val visibleState: MutableTransitionState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.targetState = false
    }
}
