/*
 * A no-argument callback that, when invoked, makes the how-to-play tab active through the given
 * GameInfoTabController.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import app.gameinfo.presentation.GameInfoTabController
import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab

private class DisplayIntroductionRulesInfoComponent2(private val viewModelInputs: GameInfoTabController) :
    Function0<Unit> {
    override fun invoke() {
        viewModelInputs.setActiveTab(ActiveTab.HOW_TO_PLAY)
    }
}
