/*
 * Builds the game info screen from its state. GameInfoScreen shows a loading spinner for Idle, the
 * full content for Main, and nothing for any other state. GameInfoContent draws a vertically
 * scrollable box in the data's background colour. A close button that calls dismiss sits over the
 * main content. renderMainContent builds that content from the same state, actions and WebView
 * client.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import app.gameinfo.GameInfoScreenState
import actions.GameInfoActions
import app.help.HelpWebViewClient
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.components.dialog.types.loadingSpinner
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.Dimens as Dimensions

@Composable
fun GameInfoContent(
    state: GameInfoScreenState.Main,
    viewModelInputs: GameInfoActions,
    webViewClient: HelpWebViewClient
) {
    // A value of 0 counts as unset and gives dark grey. Any other value is read as an ARGB int, so
    // 0xFF112233 gives an opaque colour.
    val color = with(state.data.backgroundColor) {
        if (this == 0) {
            Color.DarkGray
        } else {
            Color(this)
        }
    }
    Box(
        modifier = Modifier
            .background(color)
            .verticalScroll(rememberScrollState())
    ) {
        // zIndex 1 draws the button above the main content, even though that content comes later
        // in the Box.
        CloseButtonComponent(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopEnd)
                .padding(top = AppTheme.small, end = AppTheme.small)
                .size(Dimensions.closeButtonSize, Dimensions.closeButtonSize),
            callback = { viewModelInputs.dismiss() },
            tint = ballyColors.material.primary.copy(alpha = 0.9f),
        )
        renderMainContent(state, viewModelInputs, webViewClient)
    }
}


@Composable
fun GameInfoScreen(
    uiStateHolder: State<GameInfoScreenState>,
    viewModelInputs: GameInfoActions,
    webViewClient: HelpWebViewClient
) {

    // Reading value here recomposes the screen on each state change. The property is read again
    // and cast because a State getter can't be smart-cast.
    when (uiStateHolder.value) {
        is GameInfoScreenState.Idle -> loadingSpinner(Modifier)
        is GameInfoScreenState.Main -> GameInfoContent(
            uiStateHolder.value as GameInfoScreenState.Main,
            viewModelInputs,
            webViewClient
        )
        else -> Unit
    }
}
