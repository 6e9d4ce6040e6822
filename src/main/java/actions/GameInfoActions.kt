package actions

import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab

/**
 * What the game info screen sends to its view model.
 */
interface GameInfoActions {
    fun setCollapsed(isCollapsed: Boolean)

    fun launchGame(isDemo: Boolean)

    fun showRgPage()

    fun selectTab(activeTab: ActiveTab)

    fun dismiss()

    fun isRulesOnGameInfoEnabled(): Boolean
}
