/*
 * Builds the registration screen's header as a single row that holds no state of its own: a left
 * slot, a spacer, a progress stepper and an exit icon. The left slot is chosen from the navigation
 * state, showing a login button on the very first step and a back icon afterwards. The navigation
 * state and sections are passed on to the stepper, and each click callback goes straight to its
 * button.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.header

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import app.form.RegistrationSection
import androidx.compose.foundation.layout.Spacer as SpacerComposable
import app.navigation7.NavigationState

/**
 * Although named as padding, this value sets the square size of the back and exit icons.
 */
internal val HeaderPadding: Dp = 16.dp

@Composable
private fun BackButton(
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "",
        modifier = Modifier
            .padding(vertical = AppTheme.verticalPadding)
            .size(HeaderPadding)
            .clickable(onClick = onClick),
    )
}

@Composable
private fun ExitButton(
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "",
        modifier = Modifier
            .padding(vertical = AppTheme.verticalPadding)
            .size(HeaderPadding)
            .clickable(onClick = onClick),
    )
}

@Composable
private fun LoginButton(onClick: () -> Unit) {
    // The Int overload takes a percentage, so the corners are rounded at 8 percent of the box's
    // shorter side.
    val shape = RoundedCornerShape(8)
    val color = MaterialTheme.colors.secondary
    // The same shape is given to both border and clip, so the outline and the clipped area follow
    // the same corners.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .border(BorderStroke(1.dp, color), shape)
            .clip(shape)
            .padding(AppTheme.verticalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = stringResource(id = R.string.registration_title_login).uppercase(),
            color = color,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Composable
fun RegistrationHeader(
    modifier: Modifier,
    navigationState: NavigationState,
    sections: Map<String, RegistrationSection>,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    onExitClick: () -> Unit,
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The login button and the back icon differ in width, and animateContentSize animates the
    // change when one replaces the other.
    Box(
        modifier = Modifier.animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The very first step offers login instead of going back
        if (navigationState.screenCount == 0 && navigationState.completedCount == 0) {
            LoginButton(onClick = onLoginClick)
        } else {
            // If either count is nonzero, for example screenCount 1 with completedCount 0, the
            // back icon is shown.
            BackButton(onClick = onBackClick)
        }
    }

    SpacerComposable(Modifier.size(AppTheme.spacerSize))

    // weight(1f) gives the stepper all width left over by the fixed-size items, which pushes the
    // exit icon to the row's end.
    RegistrationProgressStepper(
        modifier = Modifier.weight(1f),
        navigationState = navigationState,
        sections = sections
    )

    // The exit icon is shown on every step, whatever the navigation state.
    ExitButton(onClick = onExitClick)
}
