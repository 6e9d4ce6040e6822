package com.velnedex.ballybet.features.registration.presentation.view.components.header

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.RegistrationSection
import app.navigation7.NavigationState
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.adaptive
import i0.S_2

@Composable
fun RegistrationDevProgressStepper(
    navigationState: NavigationState,
    sections: Map<String, RegistrationSection>,
    onNavigation: (String, String) -> Unit
) {
    Row {
        // One button per section in sectionIds order; a section missing from sections gets an
        // empty title.
        navigationState.sectionIds.forEach {
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = sections[it]?.title ?: "",
                color = if (navigationState.currentSectionId == it) S_2.g else adaptive().buttonPrimaryContainerBright,
                action = {
                    onNavigation(it, navigationState.firstScreenOf(it))
                },
            )
        }
    }
    Row {
        // If the current section has no entry in sectionScreens, this row is empty.
        navigationState.sectionScreens[navigationState.currentSectionId]?.forEach {
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = it,
                color = if (navigationState.currentScreenId.value == it) S_2.g else adaptive().buttonPrimaryContainerBright,
                action = {
                    onNavigation(navigationState.currentSectionId, it)
                },
            )
        }
    }
}
