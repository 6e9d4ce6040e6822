/*
 * Full-screen error view shown in place of the partner-app download content, built from a
 * no-internet image, an uppercased title, a subtitle and a retry button stacked in a centered
 * column. A close button sits on top in the top-right corner. The component keeps no state of its
 * own: both user actions are passed straight back to the caller through the two callbacks.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component.dowloadpartnerappcomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography

@Composable
fun DownloadPartnerAppErrorComponent(
    onClosePressedCallback: () -> Unit,
    retryCallback: () -> Unit,
) {
    // Colors and typography are read once from the theme and shared by every child below, so text
    // and the close button's tint all follow the theme's onBackground color.
    val bcColors = ballyColors.material
    val typography = ballyTypography
    // The Box only layers its two children: the close button is pinned with its own align, and the
    // column fills the whole area under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bcColors.background, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {

        // Drawn above the column so the close button stays tappable
        CloseButtonComponent(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopEnd)
                .padding(AppTheme.small)
                .size(30.dp),
            callback = onClosePressedCallback,
            tint = bcColors.onBackground,
            backgroundColor = Color.DarkGray.copy(alpha = 0.9f)
        )

        // Children stack from the top with AppTheme.large between each pair and are centered
        // horizontally; horizontal padding keeps the text and button off the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description reuses the no-internet error message, so screen readers
            // announce the error that the image shows.
            Image(
                painter = painterResource(id = R.drawable.dres_no_internet),
                contentDescription = stringResource(id = R.string.dres_access_permission_errorMessage_donotHaveInternate),
            )

            // The title is uppercased here rather than in the string resource, and it uses h4
            // while the subtitle below uses h3.
            TitleComponent(
                stringResource(id = R.string.dres_access_permission_title).uppercase(),
                bcColors.onBackground,
                typography.h4
            )
            Text(
                text = stringResource(id = R.string.dres_access_permission_errorMessage_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = bcColors.onBackground,
                textAlign = TextAlign.Center,
                style = typography.h3
            )
            // Retry only forwards to retryCallback, so what is reloaded is decided entirely by the
            // caller.
            PrimaryButton(
                text = stringResource(id = R.string.dres_access_permission_cta_retry),
                onClick = retryCallback,
                modifier = Modifier.fillMaxWidth()
            )
        }

    }
}
