package com.velnedex.ballybet.ui.features.launcher.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.compose.components.ImageWrapper

/**
 * The launcher's splash: the brand logo in the middle, with the loader under it when
 * [showLoaderRemove] is set.
 */
@Composable
fun LauncherScreen(logoUrl: String?, showLoaderRemove: Boolean) {
    LauncherContent(logoUrl, showLoaderRemove)
}

/**
 * The splash shown while switching to [verticalSelected]: its launcher image, filling the screen
 * when [isFullScreen], else centred like the logo.
 */
@Composable
fun LauncherScreen(verticalSelected: VerticalType?, launcherImageUrl: String?, isFullScreen: Boolean) {
    if (isFullScreen && launcherImageUrl != null) {
        ImageWrapper(
            model = launcherImageUrl,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            contentDescription = verticalSelected?.name,
        )
    } else {
        LauncherContent(launcherImageUrl, true)
    }
}

/**
 * The splash after a state was chosen: the logo, the state's name and the loader when
 * [isLoaderVisible].
 */
@Composable
fun StateLoaderScreen(state: GeoState, logoUrl: String?, isLoaderVisible: Boolean) {
    LauncherContent(logoUrl, isLoaderVisible) {
        Text(text = state.name, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
private fun LauncherContent(logoUrl: String?, showLoader: Boolean, below: @Composable () -> Unit = {}) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            logoUrl?.let {
                ImageWrapper(model = it, modifier = Modifier.fillMaxWidth(0.6f), contentDescription = "logo")
            }
            below()
            if (showLoader) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = 24.dp),
                    color = MaterialTheme.colors.primary,
                )
            }
        }
    }
}
