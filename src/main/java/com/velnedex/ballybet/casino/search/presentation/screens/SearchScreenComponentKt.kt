/*
 * Renders the casino search screen in Compose: a title row with an optional close button, a text
 * field, a lazy list of casino games and a no-results panel. SearchScreen gets its view state and
 * games list from the caller. It sends every user event to the SearchActions instance passed as
 * input, imported under the alias SearchViewModel, so it holds no search logic of its own. Typing
 * goes to updateSearchQuery, and item taps and jackpot toggles go to the matching input methods.
 * SearchListScrollListener reads the list's LazyListState and reports a settled scroll through
 * onScrollSearchResults.
 */
@file:JvmName("SearchScreenComponentKt")

package com.velnedex.ballybet.casino.search.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.velnedex.compose.theme.Dimens as AppColors
import app.data.model.GameEntity
import app.navigation2.SearchViewState
import com.velnedex.compose.components.SearchTextField
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import actions.SearchActions as SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.material.MaterialTheme
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.theme.ballyColors

/**
 * Shows a no-results message above a full-width primary button. The caller decides what the button
 * does through onClick.
 */
@Composable
private fun SearchEmptyViewComponent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = AppTheme.spacing, end = AppTheme.spacing, bottom = AppTheme.spacing),
            text = stringResource(R.string.search_no_results),
            color = colorResource(R.color.color_zinc200),
            fontWeight = FontWeight.Medium,
        )

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.balance_retry),
            containerColor = ballyColors.material.primary,
            onClick = {
                onClick.invoke()
            },
        )
    }
}

// Notifies the input once the list has stayed scrolled past its first item for a second.
@Composable
private fun SearchListScrollListener(
    state: LazyListState,
    viewModel: SearchViewModel,
) {
    // Keyed on state, so the collector restarts only if a different LazyListState object is passed
    // in.
    LaunchedEffect(state) {
        // snapshotFlow emits only when the index actually changes. collectLatest cancels the
        // pending delay whenever a new index arrives, so only an index that holds for a full 1000
        // ms reaches the check.
        snapshotFlow { state.firstVisibleItemIndex }
            .collectLatest { index ->
                delay(1000L)
                // Index 0 never reports. For example, scrolling to 3 and back to 0 within half a
                // second cancels the wait for 3, and the 0 that follows does nothing. Settling at
                // 3 and later at 5 reports twice.
                if (index > 0) {
                    viewModel.onScrollSearchResults()
                }
            }
    }
}

@Composable
fun SearchScreen(
    showCloseButton: Boolean,
    searchUiState: SearchViewState,
    gamesList: List<GameEntity.CasinoGameEntity>,
    input: SearchViewModel,
) {
    // The controller can be null, which is why every keyboard action below calls hide through a
    // safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // The list state is created here rather than inside the list so that both the LazyColumn and
    // SearchListScrollListener observe the same scroll position.
    val searchListState = rememberLazyListState()

    Column(
        modifier =
            Modifier
                .padding(horizontal = AppTheme.spacing, vertical = AppTheme.spacing)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colors.onPrimary, RectangleShape),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.padding(start = AppTheme.spacing, top = AppTheme.spacing, bottom = AppTheme.spacing),
                text = stringResource(R.string.search_title),
                color = colorResource(R.color.color_zinc200),
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.h6,
            )

            if (showCloseButton) {
                // The weighted spacer takes the row's leftover width, which pushes the close
                // button to the far end. Without showCloseButton the title stands alone.
                Spacer(modifier = Modifier.weight(1f))

                CloseButtonComponent(
                    modifier =
                        Modifier.zIndex(1f)
                            .align(Alignment.Top)
                            .padding(start = AppTheme.spacing, top = AppTheme.spacing, end = AppTheme.spacing)
                            .size(AppColors.closeButtonSize, AppColors.closeButtonSize),
                    callback = input::onNavigateUp,
                    tint = ballyColors.material.primary.copy(alpha = 0.9f),
                )
            }
        }

        // remember(keyboard) rebuilds the actions only when the controller changes. Every IME
        // action only hides the keyboard; the query reaches input solely through onValueChange.
        val keyboardActions =
            remember(keyboard) {
                KeyboardActions(
                    onDone = { keyboard?.hide() },
                    onGo = { keyboard?.hide() },
                    onNext = { keyboard?.hide() },
                    onPrevious = { keyboard?.hide() },
                    onSearch = { keyboard?.hide() },
                    onSend = { keyboard?.hide() },
                )
            }

        SearchTextField(
            label = stringResource(R.string.search_hint).format(searchUiState.appName),
            modifier =
                Modifier.padding(horizontal = AppTheme.spacing, vertical = AppTheme.spacingSmall)
                    .fillMaxWidth(),
            keyboardType = KeyboardType.Text,
            maxChars = 0,
            visualTransformation = null,
            trailingIcon = null,
            textColor = colorResource(R.color.color_zinc400),
            imeAction = ImeAction.Done,
            keyboardActions = keyboardActions,
            onValueChange = { query -> input.updateSearchQuery(query) },
            onClick = {
                input.onSearchBarClick()
            },
            backgroundColor = colorResource(R.color.color_background_element_tertiary),
        )

        // Inside the Column, weight(1f) gives the list whatever height the title, field and
        // optional empty view leave. imePadding keeps items from being covered by the keyboard.
        LazyColumn(
            modifier =
                Modifier
                    .padding(vertical = AppTheme.spacing)
                    .fillMaxSize()
                    .imePadding()
                    .weight(1f),
            state = searchListState,
        ) {
            items(
                count = gamesList.size,
                key = { index ->
                    gamesList[index].title + "_" + index
                },
            ) { index ->
                SearchGameItem(
                    gamesList[index],
                    clickListener = {
                        input.onCasinoClick(it)
                    },
                    subscribeToJackpot = { name, type -> input.onJackpotClick(type, name) },
                    unsubscribeFromJackpot = { name, type -> input.onJackpotClose(type, name) },
                    eventClickListener = { input.onGameClick(it) },
                )
            }
        }

        // The empty view depends only on searchLoggedState, not on whether gamesList is empty. Its
        // button calls onNavigateBack.
        if (!searchUiState.searchLoggedState) {
            SearchEmptyViewComponent(
                modifier = Modifier.padding(AppTheme.spacing),
                onClick = {
                    input.onNavigateBack()
                },
            )
        }
    }

    // Called outside the Column because it emits no layout and only runs its effect against
    // searchListState.
    SearchListScrollListener(state = searchListState, viewModel = input)
}
