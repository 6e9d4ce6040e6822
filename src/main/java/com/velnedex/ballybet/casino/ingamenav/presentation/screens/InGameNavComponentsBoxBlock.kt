package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Components box layout block. Sets components to be anchored to the bottom of the box in background ConstraintSet.
 */
internal object InGameNavComponentsBoxBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // No link is made to parent.top, so only the bottom, start and end edges are tied to the
        // parent.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        scope.width = Dimension.fillToConstraints
        // The second dimension uses Dimension.wrapContent where the background block uses fillToConstraints.
        scope.height = Dimension.wrapContent
    }
}
