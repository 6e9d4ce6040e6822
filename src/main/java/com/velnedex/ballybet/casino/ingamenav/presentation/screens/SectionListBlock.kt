package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import dimens.Dimens

/**
 * Section list layout block. Spans the box width at the bottom of the box with a fixed height
 */
internal object SectionListBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // The list is tied to the parent's start, end and bottom, and every other element in this
        // set depends on it, directly or indirectly.
        scope.d.linkToVertical(scope.c.start)
        scope.f.linkToVertical(scope.c.end)
        scope.g.linkToHorizontal(scope.c.bottom)

        scope.d(Dimension.Companion.b())
        // The fixed height from Dimens sets where the anchor's top lands for the title and its
        // background.
        scope.b(Dimension.Companion.f(Dimens.sectionListHeight))
    }
}
