/*
 * Renders the game's introduction and how-to-play sections as a tab strip over one web view that
 * shows the active section's HTML, followed by a closing divider. The tabs come from the screen
 * state's data, and their selected flag and the content shown both come from formState.activeTab.
 * A tap calls viewModelInputs.selectTab, so the highlight and content change only after the view
 * model updates that state and this component recomposes.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gameinfo.GameInfoScreenState
import actions.GameInfoActions as ViewModelInputs
import app.help.HelpWebViewClient
import app.menu.TabState
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab
import com.velnedex.compose.components.TabComponent
import com.velnedex.compose.theme.containerPadding
import com.velnedex.compose.theme.dividerThickness
import com.velnedex.compose.theme.AppTheme.sectionSpacing

@Composable
internal fun DisplayIntroductionRulesInfoComponent(
    screenState: GameInfoScreenState.Main,
    viewModelInputs: ViewModelInputs,
    webViewClient: HelpWebViewClient
) {
    val data = screenState.data
    val formState = screenState.formState

    val introduction = data.introduction
    val howToPlay = data.howToPlay

    // Each tab is added only if its text is non-null and non-empty, so the list holds zero, one or
    // two entries, introduction first.
    val tabs = ArrayList<TabState>().apply {
        // A null introduction makes the comparison null rather than true, so null and "" are both
        // skipped.
        if (introduction?.isNotEmpty() == true) {
            add(
                TabState(
                    title = stringResource(R.string.game_info_tab_introduction),
                    onClick = { viewModelInputs.selectTab(ActiveTab.INTRODUCTION) },
                    active = formState.activeTab == ActiveTab.INTRODUCTION
                )
            )
        }
        if (howToPlay?.isNotEmpty() == true) {
            add(
                TabState(
                    title = stringResource(R.string.game_info_tab_how_to_play),
                    onClick = { viewModelInputs.selectTab(ActiveTab.HOW_TO_PLAY) },
                    active = formState.activeTab == ActiveTab.HOW_TO_PLAY
                )
            )
        }
    }
    // With no text in either section, the whole block is skipped and only the closing divider
    // below is drawn.
    if (tabs.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = containerPadding, vertical = sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When this returns false, a plain divider replaces the tab strip, and the content
            // below still follows activeTab.
            if (viewModelInputs.isRulesOnGameInfoEnabled()) {
                TabComponent(Modifier, tabs)
            } else {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 0.dp, vertical = sectionSpacing),
                    color = MaterialTheme.colors.onSurface,
                    thickness = dividerThickness,
                    startIndent = 0.dp
                )
            }

            val baseUrl = screenState.gameInfoStyle.baseUrl
            val fontSourcePath = screenState.gameInfoStyle.fontSourcePath
            // Any activeTab other than INTRODUCTION shows the how-to-play text, with null passed
            // on as "".
            if (formState.activeTab == ActiveTab.INTRODUCTION) {
                ContentWebViewComponent(
                    content = introduction ?: "",
                    helpWebViewClient = webViewClient,
                    rtlBaseUrl = baseUrl,
                    fontSourcePath = fontSourcePath
                )
            } else {
                ContentWebViewComponent(
                    content = howToPlay ?: "",
                    helpWebViewClient = webViewClient,
                    rtlBaseUrl = baseUrl,
                    fontSourcePath = fontSourcePath
                )
            }
        }
    }
    // Drawn on every call, even when no tabs exist, at 97.5% of the available width.
    Divider(
        modifier = Modifier
            .fillMaxWidth(.975f)
            .padding(horizontal = 0.dp, vertical = sectionSpacing),
        color = MaterialTheme.colors.onSurface,
        thickness = dividerThickness,
        startIndent = 0.dp
    )
}
