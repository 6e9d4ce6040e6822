package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Components box layout block. Sets components to be anchored to the bottom of the box in background ConstraintSet.
 */
internal object InGameNavComponentsBoxBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // No link is made to c.top, so only the bottom, start and end edges are tied to the
        // parent.
        scope.g.linkToHorizontal(scope.c.bottom)
        scope.d.linkToVertical(scope.c.start)
        scope.f.linkToVertical(scope.c.end)

        scope.d(Dimension.Companion.a())
        // The second dimension uses Dimension.Companion.d() where the background block uses a().
        scope.b(Dimension.Companion.d())
    }
}
