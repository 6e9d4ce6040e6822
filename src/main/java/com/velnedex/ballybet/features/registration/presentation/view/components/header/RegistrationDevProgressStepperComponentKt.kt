/*
 * Draws two rows of buttons for jumping between registration sections and screens. The first row
 * has one button per section id, titled from sections and sending the user to that section's first
 * screen. The second row lists the screens of the current section. The current section or screen
 * is shown in green, and every click goes through onNavigation(sectionId, screenId).
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.header

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.RegistrationSection
import app.navigation7.NavigationState
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.theme.ballyColors

@Composable
fun RegistrationDevProgressStepper(
    navigationState: NavigationState,
    sections: Map<String, RegistrationSection>,
    onNavigation: (String, String) -> Unit
) {
    Row {
        navigationState.getSectionIds().forEach {
            // Modifier.weight(1f) gives each button an equal share of the row width. A section id
            // missing from sections gets an empty title.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = sections[it]?.title ?: "",
                containerColor = if (navigationState.currentSectionId == it) Color.Green else ballyColors.material.primary,
                onClick = {
                    onNavigation(it, navigationState.firstScreenOf(it))
                },
            )
        }
    }
    Row {
        // If the current section has no entry in navigationMap, this row stays empty.
        navigationState.navigationMap[navigationState.currentSectionId]?.forEach {
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = it,
                containerColor = if (navigationState.currentScreenId == it) Color.Green else ballyColors.material.primary,
                onClick = {
                    onNavigation(navigationState.currentSectionId, it)
                },
            )
        }
    }
}
