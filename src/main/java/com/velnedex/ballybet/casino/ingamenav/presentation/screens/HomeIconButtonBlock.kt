package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import com.velnedex.compose.theme.Dimens

/**
 * Home button layout block. Anchors the button to the start of the box, above the anchor component, with a fixed size.
 */
internal class HomeIconButtonBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Only parent.start and the anchor's top are linked, mirroring the search button on the
        // opposite edge.
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(anchorComponent.top)

        // This uses the same Dimens width and height as the search button.
        scope.width = Dimension.value(Dimens.iconButtonWidth)
        scope.height = Dimension.value(Dimens.iconButtonHeight)
    }
}
