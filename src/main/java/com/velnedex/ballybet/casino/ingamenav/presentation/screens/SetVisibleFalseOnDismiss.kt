/*
 * Hides an animated panel on dismiss by setting the shared transition state's target to false.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.animation.core.MutableTransitionState

internal class SetVisibleFalseOnDismiss(
    val visibleState: MutableTransitionState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.targetState = false
    }
}
