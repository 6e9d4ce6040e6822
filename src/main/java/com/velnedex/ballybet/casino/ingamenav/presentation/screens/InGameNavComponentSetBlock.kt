/*
 * Builds the inner ConstraintSet by stacking elements upward from the section list: the list sits
 * at the bottom, the title strip and its background sit above it, the icon buttons sit above the
 * title, and the bar background runs from the home button's top down.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstraintSetScope as ConstraintSetBuilder

/**
 * In game nav ConstraintSet defining positions of action bar background, navigation icons, title and tab strip and section list
 */
internal object InGameNavComponentSetBlock : Function1<ConstraintSetBuilder, Unit> {

    override fun invoke(set: ConstraintSetBuilder) {
        val barBackground = set.createRefFor("InGameNavBarBackground")
        val searchButton = set.createRefFor("SearchIconButton")
        val homeButton = set.createRefFor("HomeIconButton")
        val title = set.createRefFor("TitleTabStrip")
        val sectionList = set.createRefFor("SectionList")
        val titleTabsStripBg = set.createRefFor("TitleTabStripBackground")

        // The bar background's top follows the home button, so it spans the buttons, title and
        // list.
        set.constrain(barBackground, InGameNavBarBackgroundBlock(homeButton))
        set.constrain(searchButton, SearchIconButtonBlock(title))
        set.constrain(homeButton, HomeIconButtonBlock(title))
        set.constrain(title, TitleTabStripBlock(sectionList))
        set.constrain(titleTabsStripBg, TitleTabStripBackgroundBlock(sectionList))
        set.constrain(sectionList, SectionListBlock)
    }
}
