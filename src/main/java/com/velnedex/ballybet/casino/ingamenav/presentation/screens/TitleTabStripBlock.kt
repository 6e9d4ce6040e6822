package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference

/**
 * Title and tabs strip layout block. Spans the box width and sits above the anchor component
 */
internal class TitleTabStripBlock(
    private val anchorComponent: LayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {

        // The start and end edges link to the parent, and the bottom rests on the anchor's top.
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(anchorComponent.top)
        scope.end.linkTo(scope.parent.end)

        // The width uses matchParent here, while the strip's background block uses fillToConstraints.
        scope.width = Dimension.matchParent
        scope.height = Dimension.wrapContent
    }
}
