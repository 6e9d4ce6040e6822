/*
 * Themed on/off switch: wraps the Material Switch with a surface-colored thumb and theme-colored
 * track, leaving the checked state to the caller.
 */
package com.velnedex.compose.components.switcher

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import com.velnedex.compose.theme.ballyColors

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colors.surface,
            checkedTrackColor = ballyColors.checked,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = MaterialTheme.colors.surface,
            uncheckedTrackColor = ballyColors.unchecked,
            uncheckedTrackAlpha = 1f,
        )
    )
}
