package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import com.velnedex.compose.theme.Dimens

/**
 * Search button layout block. Anchors the button to the end of the box, above the anchor component, with a fixed size
 */
internal class SearchIconButtonBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Only parent.end and the anchor's top are linked, so this button has no link to parent.start.
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(anchorComponent.top)

        // The size comes from the shared Dimens values, so both icon buttons change together.
        scope.width = Dimension.value(Dimens.iconButtonWidth)
        scope.height = Dimension.value(Dimens.iconButtonHeight)
    }
}
