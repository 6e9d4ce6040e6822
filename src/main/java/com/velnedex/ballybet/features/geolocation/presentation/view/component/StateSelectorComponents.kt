package com.velnedex.ballybet.features.geolocation.presentation.view.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.stateselection.StateInfoEntity
import app.stateselection.StateSelectionUIState
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import com.velnedex.compose.components.ButtonStateSelector
import com.velnedex.compose.theme.AppTheme

/**
 * A detected state that the app serves shows that state first, above the states it is available
 * in; otherwise only the list of states to pick from shows.
 */
@Composable
internal fun StateSelectorScreenContent(
    uiState: StateSelectionUIState,
    viewModelInputs: StateConfirmingViewModel,
    closeAction: () -> Unit
) {
    val states = ArrayList(uiState.statesInfo.stateList)
    if (uiState.statesInfo.userState != GeoState.NotSupported) {
        SupportedStateSelectorScreen(
            userState = uiState.statesInfo.userState,
            stateInfoEntities = states,
            stateConfirmingViewModelInputs = viewModelInputs,
            isUserLoggedIn = uiState.isUserLoggedIn,
            screenStateSelectorParentScreen = uiState.screenStateSelectorParentScreen,
            isStandAlone = uiState.isStandAlone,
            onCloseClick = closeAction
        )
    } else {
        NotSupportedStateSelectorScreen(
            stateInfoEntities = states,
            isUserLoggedIn = uiState.isUserLoggedIn,
            stateConfirmingViewModelInputs = viewModelInputs,
            screenStateSelectorParentScreen = uiState.screenStateSelectorParentScreen,
            isStandAlone = uiState.isStandAlone,
            onCloseClick = closeAction
        )
    }
}

/**
 * The title and one button a state; a tap selects that state.
 */
@Composable
internal fun StateSelect(
    stateInfoEntities: ArrayList<StateInfoEntity>,
    isUserLoggedIn: Boolean,
    stateConfirmingViewModelInputs: StateConfirmingViewModel,
    screenStateSelectorParentScreen: StateSelectorParentScreen,
    isStandAlone: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.sectionSpacing)) {
        Text(
            text = stringResource(R.string.state_selector_title),
            style = MaterialTheme.typography.h5,
            modifier = Modifier.padding(bottom = AppTheme.spacerSize)
        )
        stateInfoEntities.forEach { stateInfo ->
            StateButton(stateInfo, stateConfirmingViewModelInputs)
        }
    }
}

@Composable
internal fun AllowedHeader() {
    Text(
        text = stringResource(R.string.state_selector_allowed_header),
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier.padding(horizontal = AppTheme.sectionSpacing, vertical = AppTheme.spacerSize)
    )
}

/**
 * The states the app is available in, one button each.
 */
internal fun LazyListScope.supportedStates(
    stateInfoEntities: ArrayList<StateInfoEntity>,
    screenStateSelectorParentScreen: StateSelectorParentScreen,
    isStandAlone: Boolean,
    isUserLoggedIn: Boolean,
    stateConfirmingViewModelInputs: StateConfirmingViewModel
) {
    items(stateInfoEntities) { stateInfo ->
        Column(modifier = Modifier.padding(horizontal = AppTheme.sectionSpacing)) {
            StateButton(stateInfo, stateConfirmingViewModelInputs)
        }
    }
}

@Composable
internal fun AllowedFooter(supportedStateCount: Int) {
    Text(
        text = stringResource(R.string.state_selector_allowed_footer, supportedStateCount),
        style = MaterialTheme.typography.caption,
        modifier = Modifier.padding(horizontal = AppTheme.sectionSpacing, vertical = AppTheme.spacerSize)
    )
}

/**
 * A listed state's entity is named by the state's key, and the button shows that state's name; a
 * partner app state is no GeoState, so it shows its own name and its entity goes to the view model
 * as it is (it opens the partner app's download page).
 */
@Composable
private fun StateButton(stateInfo: StateInfoEntity, inputs: StateConfirmingViewModel) {
    val state = GeoState.fromValue(stateInfo.name)
    ButtonStateSelector(
        text = if (state == GeoState.NotSupported) stateInfo.name else state.name,
        isSelected = false,
        verticalsSupported = stateInfo.supportedVerticals
    ) {
        inputs.onStateSelected(state, stateInfo)
    }
}
