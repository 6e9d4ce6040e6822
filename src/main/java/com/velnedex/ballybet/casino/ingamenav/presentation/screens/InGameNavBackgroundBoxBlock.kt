package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Background box layout block. Sets background to fill the whole box in background ConstraintSet
 */
internal object InGameNavBackgroundBoxBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // All four edges are linked to the parent, which this block alone does; the components
        // block leaves the top unlinked.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        // Both dimensions use the same Dimension.fillToConstraints value, unlike the components block.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
