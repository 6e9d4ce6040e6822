package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.compose.theme.ballyColors

/**
 * Wait animation: a Lottie spinner, or a row of pulsing dots when [withSpinner] is false.
 */
@Composable
fun Loading(
    tint: Color = ballyColors.lobbyScreenSpinnerColor,
    withSpinner: Boolean = true
) {
    // Spinner is the default; false gives the inline dots, which fill the available width.
    if (withSpinner) {
        LoadingSpinnerWithDots(color = tint)
    } else {
        LoadingHorizontalInLineDots(defaultColor = tint)
    }
}

/**
 * Full screen loading with a splash color.
 */
@Composable
fun FullScreenLoading() {
    // Covers the whole screen and centres the loader on a solid background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // withSpinner is left at its default, so this always shows the Lottie spinner.
        Loading(
            tint = ballyColors.launcherScreenLoading
        )
    }
}
