/*
 * SoldaVanMenu stacks a rounded header, holding a sheet handle and an optional back image, above a
 * scrollable area that fills the remaining space with the theme's background colour and hosts the
 * caller's menuContent. The whole column is attached to the hosting View through a nested scroll
 * interop connection, so scrolling in Compose can take part in the View system's nested scrolling.
 * BackButtonRow can also be used on its own and calls the given callback when the image is tapped.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import colors.headerBackgroundColor
import com.velnedex.compose.components.bottomsheet.BottomSheetHandle
import com.velnedex.compose.theme.VelnedexTheme

val spacingMedium = 24.dp
/**
 * This value is the corner radius of the header's top-left and top-right corners.
 */
val spacingLarge = 12.dp
val spacingXLarge = 32.dp

@Composable
fun SoldaVanMenu(
    backButtonLabel: String?,
    onClick: () -> Unit,
    menuContent: @Composable () -> Unit
) {
    val view = LocalView.current
    // The connection is tied to the current Android View, so nested scroll events are exchanged
    // with that view's parents.
    val nestedScrollDispatcher = rememberNestedScrollInteropConnection(view)

    Column(
        modifier = Modifier
            .nestedScroll(nestedScrollDispatcher),
    ) {
        VelnedexTheme.ScreenColor(Color.Transparent)

        BackButtonRow(
            backButtonLabel = backButtonLabel,
            onBackButtonClick = onClick,
        )

        // This inner column scrolls independently of the header, so the header stays above the
        // menu content.
        Column(
            modifier = Modifier
                .fillMaxSize(1F)
                .background(MaterialTheme.colors.background)
                .verticalScroll(rememberScrollState()),
        ) {
            menuContent()
        }
    }
}

@Composable
fun BackButtonRow(
    backButtonLabel: String?,
    onBackButtonClick: () -> Unit
) {
    // Clipping comes before background so that the header colour is painted inside the rounded
    // corners. Padding comes after background, so the colour also fills the top padding area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = spacingLarge, topEnd = spacingLarge))
            .background(headerBackgroundColor())
            .padding(top = VelnedexTheme.contentPadding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle()
        VelnedexTheme.HeaderColor(headerBackgroundColor())

        // A null, empty or whitespace-only label skips the whole row, so no back image and no
        // click target is shown.
        if (!backButtonLabel.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(end = VelnedexTheme.contentPadding),
                horizontalArrangement = Arrangement.End,
            ) {
                // The label string is passed unchanged as the image model and aligned to the end
                // of the row.
                ImageWrapper(
                    model = backButtonLabel,
                    modifier = Modifier
                        .size(spacingXLarge)
                        .clickable {
                            onBackButtonClick()
                        },
                    alignment = Alignment.CenterEnd,
                    contentDescription = null,
                )
            }
        }
    }
}
