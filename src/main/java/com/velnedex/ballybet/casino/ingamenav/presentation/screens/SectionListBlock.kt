package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.velnedex.compose.theme.Dimens

/**
 * Section list layout block. Spans the box width at the bottom of the box with a fixed height
 */
internal object SectionListBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // The list is tied to the parent's start, end and bottom, and every other element in this
        // set depends on it, directly or indirectly.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)

        scope.width = Dimension.matchParent
        // The fixed height from Dimens sets where the anchor's top lands for the title and its
        // background.
        scope.height = Dimension.value(Dimens.sectionListHeight)
    }
}
