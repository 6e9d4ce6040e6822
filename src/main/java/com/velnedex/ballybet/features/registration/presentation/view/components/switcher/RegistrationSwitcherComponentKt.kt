/*
 * Renders a switcher field through the shared Switcher at full width with default vertical
 * padding, passing the field's select-all flag and its options positionally.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components.switcher

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.velnedex.compose.components.switcher.Switcher
import com.velnedex.compose.theme.paddingDefault as defaultSpacing

import app.form.FormField

@Composable
fun RegistrationSwitcher(
    component: FormField.SwitcherField,
) {
    Switcher(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = defaultSpacing),
        component.selectAllEnabled,
        component.options,
    )
}
