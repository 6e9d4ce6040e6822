/*
 * Renders the partner-app download screen from a state holder. Depending on that state it shows a
 * full-screen spinner, an error component, or the main content. The main content is a gradient box
 * with a close button above a vertically scrolling column. Each element in that column (logo,
 * title, text, store badge, download button, footer) appears only when its configuration value is
 * non-null. The store badge and the download button both send the same configured download URL to
 * the caller's callback. Color strings go through android.graphics.Color.parseColor, with
 * "#FFFFFF" used when a value is missing.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.velnedex.ballybet.features.geolocation.presentation.view.component.dowloadpartnerappcomponents.DownloadPartnerAppErrorComponent
import com.velnedex.ballybet.features.geolocation.presentation.view.component.dowloadpartnerappcomponents.TitleComponent
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.dialog.types.loadingSpinner
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme
import com.velnedex.compose.theme.ballyTypography
import app.selritra.DownloadPartnerAppState
import app.selritra.DownloadPartnerAppUiConfiguration

/**
 * Full-screen layout for the Main state. The background gradient falls back to two white stops
 * when either the configuration or its gradient list is null, so a null configuration still draws
 * a plain white screen under the close button.
 */
@Composable
private fun DownloadPartnerAppMainContent(
    uiConfiguration: DownloadPartnerAppUiConfiguration?,
    onClosePressedCallback: () -> Unit,
    onDownloadButtonPressedCallback: (url: String?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(1F)
            .background(createGradientBrush(uiConfiguration?.backgroundGradientList ?: listOf("#FFFFFF", "#FFFFFF"))),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scrollable content is placed after this button in the same Box and fills it, so it
        // would draw on top of the button. zIndex(1F) raises the button above it so it stays
        // visible and tappable in the top-end corner.
        CloseButtonComponent(
            modifier = Modifier
                .zIndex(1F)
                .align(Alignment.TopEnd)
                .padding(AppTheme.small)
                .size(30.dp),
            callback = onClosePressedCallback,
            tint = ballyTheme.colors.foreground(),
            backgroundColor = Color.DarkGray.copy(alpha = 0.9F)
        )
        SetMainContent(
            uiConfiguration = uiConfiguration,
            onDownloadButtonPressedCallback = onDownloadButtonPressedCallback
        )
    }
}

/**
 * Reading uiState.value here subscribes this composable to the State, so each change of state
 * recomposes it into the matching branch. The retry and close callbacks are only passed on to the
 * child composables, not called here.
 */
@Composable
internal fun DownloadPartnerAppScreen(
    uiState: State<DownloadPartnerAppState>,
    retryCallback: () -> Unit,
    onClosePressedCallback: () -> Unit,
    onDownloadButtonPressedCallback: (url: String?) -> Unit
) {
    when (uiState.value) {
        is DownloadPartnerAppState.Loading -> LoadingScreen()
        is DownloadPartnerAppState.Error -> DownloadPartnerAppErrorComponent(
            onClosePressedCallback = onClosePressedCallback,
            retryCallback = retryCallback
        )
        is DownloadPartnerAppState.Main -> {
            // The value comes from a State getter and cannot be smart-cast, so it is re-read with
            // a safe cast. If that cast gives null, the main content still renders, using its
            // white and empty defaults.
            DownloadPartnerAppMainContent(
                uiConfiguration = (uiState.value as? DownloadPartnerAppState.Main)?.uiConfiguration,
                onClosePressedCallback = onClosePressedCallback,
                onDownloadButtonPressedCallback = onDownloadButtonPressedCallback
            )
        }
        else -> { } // Do nothing
    }
}

/**
 * Loading placeholder: the theme's primary color with a spinner stretched across the whole area.
 */
@Composable
private fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize(1F)
            .background(MaterialTheme.colors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        loadingSpinner(
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * The outer column scrolls and holds the padded inner column, with the footer image below it.
 * Arrangement.Center only centres the content vertically while it fits on screen, because
 * verticalScroll lets the column grow as tall as its content.
 */
@Composable
private fun SetMainContent(
    uiConfiguration: DownloadPartnerAppUiConfiguration?,
    onDownloadButtonPressedCallback: (String?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1F)
            .padding(top = AppTheme.xLarge)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(horizontal = AppTheme.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.medium)
        ) {
            // Each block below is wrapped in let on a nullable field, so a missing field leaves
            // its element out entirely instead of drawing an empty slot.
            uiConfiguration?.logoUrl?.let {
                ImageWrapper(
                    model = it,
                    modifier = Modifier
                        .fillMaxWidth(1F)
                )
            }
            uiConfiguration?.title?.let {
                TitleComponent(
                    text = it,
                    color = Color(android.graphics.Color.parseColor(uiConfiguration.titleColor ?: "#FFFFFF")),
                    textStyle = MaterialTheme.typography.h4.copy(fontSize = 40.sp)
                )
            }
            uiConfiguration?.mainText?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(1F),
                    text = it,
                    color = Color(android.graphics.Color.parseColor(uiConfiguration.mainTextColor ?: "#FFFFFF")),
                    textAlign = TextAlign.Center,
                    style = ballyTypography.body1
                )
            }
            // The badge image is loaded from googlePlayButtonUrl, but tapping it reports
            // downloadButtonUrl. This is the same URL the text button below sends, so both
            // controls lead the caller to the same destination.
            uiConfiguration?.downloadButtonConfig?.googlePlayButtonUrl?.let {
                ImageWrapper(
                    model = it,
                    modifier = Modifier
                        .clickable {
                            onDownloadButtonPressedCallback(uiConfiguration.downloadButtonConfig.downloadButtonUrl)
                        }
                )
            }
            // The button is shown only when button text is configured. Its transparent background
            // and empty content padding let the inner gradient Box fill the button's rounded shape
            // edge to edge.
            uiConfiguration?.downloadButtonConfig?.downloadButtonText?.let {
                Button(
                    onClick = {
                        onDownloadButtonPressedCallback(uiConfiguration.downloadButtonConfig.downloadButtonUrl)
                    },
                    modifier = Modifier
                        .fillMaxWidth(1F),
                    shape = RoundedCornerShape(AppTheme.small),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1F)
                            .background(
                                brush = createGradientBrush(
                                    uiConfiguration.downloadButtonConfig.downloadButtonGradientList ?: listOf(
                                        "#FFFFFF",
                                        "#FFFFFF"
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(vertical = AppTheme.medium),
                            text = it,
                            color = Color(
                                android.graphics.Color.parseColor(
                                    uiConfiguration.downloadButtonConfig.downloadButtonTextColor ?: "#FFFFFF"
                                )
                            ),
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
        }
        // The footer sits outside the inner column, so it gets neither the horizontal padding nor
        // the spacing between items that the elements above it get.
        uiConfiguration?.footerImageUrl?.let {
            ImageWrapper(
                model = it,
                modifier = Modifier
                    .fillMaxWidth(1F)
            )
        }
    }
}

/**
 * Converts each color string with parseColor and builds a linear gradient with the default
 * corner-to-corner direction. Every caller's fallback passes two stops, the usual minimum for a
 * gradient.
 */
@Composable
private fun createGradientBrush(colors: List<String>): Brush =
    Brush.linearGradient(colors = colors.map { Color(android.graphics.Color.parseColor(it)) })
