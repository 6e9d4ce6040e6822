/*
 * Builds the constraints that BallyGalvoLixOptIn applies, keyed by the same layoutId strings its
 * children set.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import androidx.constraintlayout.compose.ConstraintSet

internal fun getOptInConstraintSet() = ConstraintSet {
    val coin = createRefFor("ballyCoinLayout")
    val balance = createRefFor("rewardBalanceLayout")
    constrain(coin) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    // Linking all four sides to the parent centres the balance both horizontally and vertically.
    constrain(balance) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}
