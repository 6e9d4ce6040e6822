/*
 * Renders the two state-selection layouts in Compose and sends the user's choices to
 * StateConfirmingViewModel. The supported layout lists the user's detected state above the allowed
 * states. The not-supported layout shows only the close/back row and StateSelect. Both layouts
 * stack their content in a top-anchored LazyColumn over the theme background, starting with
 * CloseBackIcon. When a logged-out user taps the detected state, it is selected at once. A
 * logged-in user sees the AlertForStates confirmation first, and that dialog's open flag is a
 * MutableState owned by StateComponent.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.BuildConfig
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import com.velnedex.compose.components.ButtonStateSelector
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import app.stateselection.StateInfoEntity
import app.stateselection.StateSelectionUIState

/**
 * Confirmation dialog for a logged-in user's detected state. It does not own its visibility. It
 * only writes the caller's showAlert flag, and StateComponent reads that flag to decide whether to
 * compose the dialog at all.
 */
@Composable
private fun AlertForStates(
    showAlert: MutableState<Boolean>,
    state: GeoState,
    model: StateConfirmingViewModel,
    stateInfo: StateInfoEntity?
) {
    // Both buttons share one primary colour pair, so confirm and cancel look the same.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary
    )
    // A tap outside the dialog or a back press goes through onDismissRequest and acts like Cancel.
    // The flag becomes false, and the caller stops composing the dialog on its next recomposition.
    AlertDialog(
        onDismissRequest = { showAlert.value = false },
        confirmButton = {
            Button(
                onClick = {
                    if (state != GeoState.NotSupported) {
                        // A supported state with no matching StateInfoEntity cannot be confirmed,
                        // so the selection opens with no state instead; the dialog stays open
                        // here because showAlert is left unchanged on this path.
                        if (stateInfo == null) {
                            model.showSelectionScreen(false, GeoState.NotSupported)
                        } else {
                            // Here stateInfo is known to be non-null. This differs from
                            // StateComponent's logged-out path, which can pass null to the same
                            // method.
                            model.onStateSelected(state, stateInfo)
                        }
                    } else {
                        // When the state is not a supported one, the user is sent to the selector
                        // and the dialog is closed explicitly, since nothing else resets
                        // showAlert.
                        model.showSelectionScreen(false, state)
                        showAlert.value = false
                    }
                },
                colors = buttonColors
            ) {
                // The button labels use the platform's stock OK and Cancel strings, while the
                // title and body come from BuildConfig fields.
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            Button(
                onClick = { showAlert.value = false },
                colors = buttonColors
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = BuildConfig.TEXT_CONFIRM_TITLE)
        },
        text = {
            Text(text = BuildConfig.TEXT_CONFIRM_LP)
        }
    )
}

/**
 * Layout used when the detected state is not supported. It has no detected-state button and no
 * allowed header or footer, and it passes every argument on unchanged.
 */
@Composable
internal fun NotSupportedStateSelectorScreen(
    stateInfoEntities: ArrayList<StateInfoEntity>,
    isUserLoggedIn: Boolean,
    stateConfirmingViewModelInputs: StateConfirmingViewModel,
    screenStateSelectorParentScreen: StateSelectorParentScreen,
    isStandAlone: Boolean,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // The bottom padding keeps the last item clear of the screen edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(bottom = AppTheme.sectionSpacing),
        ) {
            item {
                CloseBackIcon(
                    onClick = onCloseClick,
                    screen = screenStateSelectorParentScreen,
                    isUserLoggedIn = isUserLoggedIn
                )
            }
            item {
                // These arguments are passed by position, so their order must match the order of
                // StateSelect's parameters.
                StateSelect(
                    stateInfoEntities,
                    isUserLoggedIn,
                    stateConfirmingViewModelInputs,
                    screenStateSelectorParentScreen,
                    isStandAlone
                )
            }
        }
    }
}

/**
 * Button for the detected state. A logged-in user with a matching entity gets the confirmation
 * dialog. A logged-in user without a match is sent to the selection screen with NotSupported. A
 * logged-out user selects the state immediately, even when stateInfo is null.
 */
@Composable
internal fun StateComponent(
    userState: GeoState,
    stateInfo: StateInfoEntity?,
    stateConfirmingViewModelInputs: StateConfirmingViewModel,
    isUserLoggedIn: Boolean
) {
    // remember keeps the flag across recompositions, but it starts again at false whenever this
    // component re-enters composition.
    val showAlert = remember { mutableStateOf(false) }
    if (showAlert.value) {
        AlertForStates(
            showAlert = showAlert,
            userState,
            stateConfirmingViewModelInputs,
            stateInfo
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = AppTheme.sectionSpacing,
                top = AppTheme.sectionSpacing,
                end = AppTheme.sectionSpacing,
                bottom = AppTheme.spacerSize
            )
    ) {
        // isSelected is always false here. When no entity matches, the verticals fall back to an
        // empty list, so that state shows no verticals.
        ButtonStateSelector(
            text = userState.name,
            isSelected = false,
            verticalsSupported = stateInfo?.supportedVerticals ?: emptyList(),
        ) {
            if (isUserLoggedIn) {
                if (stateInfo != null) {
                    showAlert.value = true
                } else {
                    stateConfirmingViewModelInputs.showSelectionScreen(false, GeoState.NotSupported)
                }
            } else {
                stateConfirmingViewModelInputs.onStateSelected(userState, stateInfo)
            }
        }
    }
}

/**
 * Entry point that only wraps StateSelectorScreenContent in BallyTheme. It passes uiState,
 * viewModelInputs and closeAction through untouched.
 */
@Composable
internal fun StateSelectorScreen(
    uiState: StateSelectionUIState, viewModelInputs: StateConfirmingViewModel, closeAction: () -> Unit
) {
    BallyTheme {
        StateSelectorScreenContent(uiState, viewModelInputs, closeAction)
    }
}

/**
 * Shows a close control, a back control, or nothing. SIDE_MENU gets Close at the end of the row.
 * GEO_VERIFICATION for a logged-out user gets ArrowBack at the start. Any other parent, or a
 * logged-in user in GEO_VERIFICATION, gets nothing, and then the row takes no space.
 */
@Composable
private fun CloseBackIcon(
    onClick: () -> Unit,
    screen: StateSelectorParentScreen,
    isUserLoggedIn: Boolean
) {
    val isSideMenu = screen == StateSelectorParentScreen.SIDE_MENU
    // The back arrow in the geo-verification flow is only for logged-out users, so a logged-in
    // user there has no control to leave.
    val isGeoVerification =
        screen == StateSelectorParentScreen.GEO_VERIFICATION && !isUserLoggedIn
    if (isSideMenu || isGeoVerification) {
        // Geo verification shows a back arrow instead of the close icon
        var icon = Icons.Default.Close
        if (isGeoVerification) {
            icon = Icons.AutoMirrored.Filled.ArrowBack
        }
        // The arrangement follows the icon choice: the back arrow sits on the left and the close
        // icon on the right.
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(top = AppTheme.spacerSize),
            horizontalArrangement = if (isGeoVerification) Arrangement.Start else Arrangement.End
        ) {
            IconButton(
                onClick = onClick
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Layout used when the detected state is supported. In order, it shows the close/back row, the
 * detected-state button, the allowed header, the entries built by supportedStates, and a footer
 * with a count.
 */
@Composable
internal fun SupportedStateSelectorScreen(
    userState: GeoState,
    stateInfoEntities: ArrayList<StateInfoEntity>,
    stateConfirmingViewModelInputs: StateConfirmingViewModel,
    isUserLoggedIn: Boolean,
    screenStateSelectorParentScreen: StateSelectorParentScreen,
    isStandAlone: Boolean,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(bottom = AppTheme.sectionSpacing),
        ) {
            item {
                CloseBackIcon(
                    onClick = onCloseClick,
                    screen = screenStateSelectorParentScreen,
                    isUserLoggedIn = isUserLoggedIn
                )
            }

            item {
                // find returns the first entity whose name equals userState.key, or null when none
                // matches. That null drives StateComponent's no-entity branches.
                StateComponent(
                    userState = userState,
                    stateInfo = stateInfoEntities.find { stateInfoEntity -> stateInfoEntity.name == userState.key },
                    stateConfirmingViewModelInputs = stateConfirmingViewModelInputs,
                    isUserLoggedIn = isUserLoggedIn
                )
            }

            item { AllowedHeader() }
            // Unlike its neighbours, this call runs directly in the list-building scope rather
            // than inside an item block.
            supportedStates(stateInfoEntities, screenStateSelectorParentScreen, isStandAlone, isUserLoggedIn, stateConfirmingViewModelInputs)

            // The count is the size of the whole stateInfoEntities list passed in, so 5 entities
            // give a count of 5.
            item { AllowedFooter(supportedStateCount = stateInfoEntities.size) }
        }
    }
}
