package com.velnedex.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The border colours of a picker's options (highlighted marks a field in error) and the palette
 * they sit on, taken from the palette that BallyTheme provides.
 */
class PickerColors(
    val palette: Colors,
    val highlightedBorder: Color,
    val selectedBorder: Color,
    val unselectedBorder: Color
)

/** The label styles of a picker's options; the selected one is bold. */
class PickerTypography(val buttonText: TextStyle, val buttonTextSelected: TextStyle)

@Composable
@ReadOnlyComposable
fun colors(): PickerColors = ballyColors.let {
    PickerColors(it.material, it.material.error, it.registrationSelectedBorderColor, it.registrationBorderColor)
}

@Composable
@ReadOnlyComposable
fun typography(): PickerTypography = ballyTypography.button.let {
    PickerTypography(it, it.copy(fontWeight = FontWeight.Bold))
}
