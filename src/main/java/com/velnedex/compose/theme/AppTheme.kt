package com.velnedex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing, padding, corner and elevation sizes shared by the components, on the same scale as
 * [Paddings]: 4, 8, 16, 24, 32 and 48 dp.
 */
object AppTheme {
    val none: Dp = Paddings.none
    val xSmall: Dp = Paddings.xSmall
    val small: Dp = Paddings.small
    val medium: Dp = Paddings.medium
    val large: Dp = Paddings.large
    val xLarge: Dp = Paddings.xLarge

    val spacing: Dp = 8.dp
    val spacingSmall: Dp = 4.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spacingXLarge: Dp = 32.dp
    val spacingExtraLarge: Dp = 32.dp
    val spacingXXLarge: Dp = 48.dp

    @get:JvmName("getSmallSpacing")
    val smallSpacing: Dp = 8.dp
    @get:JvmName("getMediumSpacing")
    val mediumSpacing: Dp = 16.dp
    @get:JvmName("getLargeSpacing")
    val largeSpacing: Dp = 24.dp

    val padding: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    val paddingMedium: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val paddingM: Dp = 16.dp
    val paddingDefault: Dp = 16.dp
    val defaultPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val paddingContent: Dp = 16.dp
    val paddingItem: Dp = 8.dp
    val paddingIcon: Dp = 8.dp
    val paddingMenuHorizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val horizontal: Dp = 16.dp
    val textPadding: Dp = 8.dp
    val textVerticalPadding: Dp = 4.dp
    val iconPadding: Dp = 8.dp
    val headerPadding: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val sectionTopPadding: Dp = 24.dp
    val logoBottomPadding: Dp = 24.dp
    val spinnerPadding: Dp = 16.dp
    val dialogContentPadding: Dp = 24.dp
    val checkboxEndPadding: Dp = 8.dp

    val itemSpacing: Dp = 8.dp
    val horizontalSpacing: Dp = 8.dp
    val verticalSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    val buttonSpacing: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val errorLabelSpacing: Dp = 4.dp
    val gutter: Dp = 16.dp
    val spacerSize: Dp = 16.dp
    val spacerHeight: Dp = 16.dp
    val categorySpacerWidth: Dp = 8.dp

    val cornerRadius: Dp = 8.dp
    val dialogCornerRadius: Dp = 16.dp
    val borderWidth: Dp = 1.dp
    val buttonHeight: Dp = 48.dp
    val elevation: Dp = 4.dp
    val dialogElevation: Dp = 8.dp
    val buttonElevation: Dp = 0.dp

    /** Plain numbers, turned into Dp by the callers (`AppTheme.sectionPadding.dp`). */
    const val sectionPadding: Int = 24
    const val sectionTopSpacing: Int = 16
    const val jackpotSpacing: Int = 8

    object Size {
        val small: Dp = 8.dp
        val mediumSmall: Dp = 12.dp
        val medium: Dp = 16.dp
    }
}
