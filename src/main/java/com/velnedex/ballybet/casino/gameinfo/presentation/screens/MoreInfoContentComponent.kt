/*
 * Builds the game-info "more info" area from a details web view and the introduction/how-to-play
 * block. MoreInfoContentComponent calls DisplayInfoDetailsComponent first and then
 * DisplayIntroductionRulesInfoComponent. Both read the same screen state and web view client, and
 * only the second receives the view-model inputs, for tab selection.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gameinfo.GameInfoScreenState
import actions.GameInfoActions as ViewModelInputs
import app.help.HelpWebViewClient
import com.velnedex.compose.theme.dividerThickness
import com.velnedex.compose.theme.AppTheme.sectionSpacing

@Composable
internal fun DisplayInfoDetailsComponent(
    screenState: GameInfoScreenState.Main,
    webViewClient: HelpWebViewClient
) {
    // A null or empty moreInfo emits nothing at all, neither the divider nor the web view.
    screenState.data.moreInfo?.let { moreInfo ->
        if (moreInfo.isNotEmpty()) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(.975f)
                    .padding(horizontal = 0.dp, vertical = sectionSpacing),
                color = MaterialTheme.colors.onSurface,
                thickness = dividerThickness,
                startIndent = 0.dp
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 0.dp, vertical = sectionSpacing),
                contentAlignment = Alignment.TopStart,
            ) {
                ContentWebViewComponent(
                    content = moreInfo, helpWebViewClient = webViewClient,
                    rtlBaseUrl = screenState.gameInfoStyle.baseUrl,
                    fontSourcePath =  screenState.gameInfoStyle.fontSourcePath,
                )
            }
        }
    }
}

@Composable
internal fun MoreInfoContentComponent(
    screenState: GameInfoScreenState.Main, viewModelInputs: ViewModelInputs,
    webViewClient: HelpWebViewClient
) {
    // Emitted before the tabs, so in a vertically stacking parent the more-info text appears above
    // the introduction and rules.
    DisplayInfoDetailsComponent(screenState, webViewClient)
    DisplayIntroductionRulesInfoComponent(
        screenState = screenState,
        viewModelInputs = viewModelInputs,
        webViewClient = webViewClient
    )
}
