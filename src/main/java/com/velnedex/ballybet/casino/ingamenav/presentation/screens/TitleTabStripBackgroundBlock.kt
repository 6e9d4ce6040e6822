package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import com.velnedex.compose.theme.AppTheme
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference

/**
 * Title and tabs strip background layout block. Spans the box width above the anchor component with a height of twice the small spacing
 */
internal class TitleTabStripBackgroundBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // This shares its anchor with the title strip, so both rest on the same top edge.
        scope.bottom.linkTo(anchorComponent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)

        scope.width = Dimension.fillToConstraints
        // The height is fixed at smallSpacing * 2; for example, a smallSpacing of 8 gives a height
        // of 16.
        scope.height = Dimension.value(AppTheme.smallSpacing * 2)
    }
}
