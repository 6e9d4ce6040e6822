/*
 * Lays out a checkbox and caller-supplied label content in one shadowed, padded, vertically
 * centered row, taking the box colors from the app theme. The caller owns the checked state: a tap
 * is only reported through onCheckedChange, and the box changes only when the caller passes a new
 * checked value.
 */
package com.velnedex.compose.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import androidx.compose.ui.graphics.Color
import styles.Elevations

@Composable
fun LabeledCheckbox(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: @Composable () -> Unit
) {
    val colors = ballyColors
    // The primary-color branch is taken only when enabled is false. Otherwise the unchecked border
    // uses the dedicated unchecked color.
    val uncheckedColor = if (enabled) colors.checkBoxUnchecked else colors.material.primary
    // The start padding reuses the dialog corner radius value rather than a spacing constant. Top
    // and bottom share the small spacing.
    val startPadding = AppTheme.dialogCornerRadius
    val endPadding = AppTheme.checkboxEndPadding
    val verticalPadding = AppTheme.smallSpacing

    // The shadow comes before the background. When it clips, which is its default for positive
    // elevation, the rectangular gray fill is cut to the 8dp rounded outline.
    Row(
        modifier = modifier
            .shadow(Elevations.checkbox, RoundedCornerShape(8.dp))
            .background(Color.Gray, RectangleShape)
            .padding(
                start = startPadding,
                top = verticalPadding,
                end = endPadding,
                bottom = verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = ballyColors.material.primary,
                uncheckedColor = uncheckedColor,
                checkmarkColor = ballyColors.material.onPrimary
            )
        )
        // The label is emitted after the checkbox, so it follows the box in the row. Only the
        // Checkbox receives onCheckedChange, so tapping the label does not toggle it.
        label.invoke()
    }
}
