package com.velnedex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of components: spacings, paddings and element sizes. */
object Dimens {
    val spacing: Dp = 8.dp
    val spacing4: Dp = 4.dp
    val spacingXxs: Dp = 2.dp
    val spacingXs: Dp = 4.dp
    val spacingM: Dp = 16.dp
    val textSpacing: Dp = 4.dp
    val fieldSpacing: Dp = 8.dp
    val gridSpacing: Dp = 8.dp
    val sectionSpacing: Dp = 24.dp
    val footerSpacing: Dp = 16.dp
    val bottomSpacing: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val paddingNormal: Dp = 16.dp
    val paddingBig: Dp = 24.dp
    val startPadding: Dp = 16.dp
    val carouselPadding: Dp = 16.dp
    val checkboxTopPadding: Dp = 8.dp
    val switchRowPadding: Dp = 8.dp
    val switcherPadding: Dp = 4.dp
    val textFieldStartPadding: Dp = 16.dp
    val closeButtonSize: Dp = 24.dp
    val dotSize: Dp = 8.dp
    val loaderSize: Dp = 48.dp
    val iconButtonWidth: Dp = 48.dp
    val iconButtonHeight: Dp = 48.dp
    val sectionListHeight: Dp = 48.dp
    val ventureLogoWidth: Dp = 160.dp
    val ventureLogoMaxHeight: Dp = 64.dp
    val spacerHeight: Dp = 16.dp
    val textPadding: Dp = 16.dp
}

/** Padding inside a boxed icon button. */
val ButtonContentPadding: Dp = 8.dp

/** Space above and below the icon of a boxed icon button. */
val IconVerticalPadding: Dp = 8.dp

/** Size of the icon of a boxed icon button. */
val BoxedIconSize: Dp = 32.dp
