package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference

/**
 * Action bar background layout block. Spans the box width from the top of the anchor component to the bottom of the box
 */
internal class InGameNavBarBackgroundBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // The bottom, start and end edges are tied to the parent; only the top depends on another
        // element.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        // top follows the top of anchorComponent
        scope.top.linkTo(anchorComponent.top)

        // Both dimensions use Dimension.fillToConstraints, as the full background block does.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
