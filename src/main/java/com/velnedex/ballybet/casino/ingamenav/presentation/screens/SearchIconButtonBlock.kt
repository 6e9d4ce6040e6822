package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import dimens.Dimens

/**
 * Search button layout block. Anchors the button to the end of the box, above the anchor component, with a fixed size
 */
internal class SearchIconButtonBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Only c.end and the anchor's top are linked, so this button has no link to c.start.
        scope.f.linkToVertical(scope.c.end)
        scope.g.linkToHorizontal(anchorComponent.top)

        // The size comes from the shared Dimens values, so both icon buttons change together.
        scope.d(Dimension.Companion.f(Dimens.iconButtonWidth))
        scope.b(Dimension.Companion.f(Dimens.iconButtonHeight))
    }
}
