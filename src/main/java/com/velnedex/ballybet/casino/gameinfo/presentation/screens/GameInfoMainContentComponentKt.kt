/*
 * Builds the game info screen as one centered column: a header image, the launch button row, a
 * more-info toggle, then optional expanded content and an optional image button. Every value is
 * read from the Main state and every click goes to the view-model inputs, so these functions hold
 * no state of their own.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import graphics.ColorDefaults
import app.gameinfo.GameInfoScreenState
import app.help.HelpWebViewClient
import actions.GameInfoActions as GameInfoViewModelInputs
import com.velnedex.ballybet.casino.R
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun renderMainContent(
    state: GameInfoScreenState.Main,
    viewModelInputs: GameInfoViewModelInputs,
    webViewClient: HelpWebViewClient,
) {
    Column(Modifier.padding(horizontal = AppTheme.gutter).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Padding is applied after height, so it is taken out of imageHeight: with imageHeight
        // 200dp and spacing 16dp, the image fills 184dp.
        Box(Modifier.fillMaxWidth().height(state.data.imageHeight).padding(bottom = AppTheme.spacing)) {
            ImageWrapper(
                state.data.imageUrl.orEmpty(),
                Modifier.fillMaxSize(),
                ContentScale.FillBounds,
            )
        }

        // Column children stack in call order, so the buttons always sit above the expanded
        // content and the image button.
        renderLaunchButtonRow(viewModelInputs, state)
        renderMoreInfoButton(viewModelInputs, state)

        val formState = state.formState

        if (formState.isExpanded) {
            MoreInfoContentComponent(state, viewModelInputs, webViewClient)
        }

        if (formState.shouldShowRGLogo) {
            // Only the style's base URL is passed, and the click is handed to showRgPage.
            ImageButtonComponent(state.gameInfoStyle.baseUrl) { viewModelInputs.showRgPage() }
        }
    }
}

@Composable
fun renderMoreInfoButton(
    viewModelInputs: GameInfoViewModelInputs,
    state: GameInfoScreenState.Main,
) {
    val formState = state.formState
    Row(modifier = Modifier
        .padding(vertical = AppTheme.spacing)
        .clickable(onClick = { viewModelInputs.setCollapsed(formState.isExpanded) }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {

        Text(text = stringResource(id = R.string.ga_launch_game_info_more_info),
            textAlign = TextAlign.Center,
            color = ColorDefaults.text,
            modifier = Modifier.fillMaxWidth(1f))

    }
}
