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
        scope.e.linkToHorizontal(scope.c.top)
        scope.g.linkToHorizontal(scope.c.bottom)
        scope.d.linkToVertical(scope.c.start)
        scope.f.linkToVertical(scope.c.end)

        // Both dimensions use the same Dimension.Companion.a() value, unlike the components block.
        scope.d(Dimension.Companion.a())
        scope.b(Dimension.Companion.a())
    }
}
