package com.velnedex.compose.components.dialog.types

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.components.dialog.components.content.DialogTextWrapper
import com.velnedex.compose.components.dialog.components.image.LogoImageWrapper
import com.velnedex.compose.theme.AppTheme
import content.DialogContent
import dialogmodels.DialogBody

/**
 * The loading dialog's column: the logo from logoUrl, a spinner below it and the message.
 */
@Composable
fun loadingLogoAndMessage(logoUrl: String, message: String) {
    Column(
        modifier = Modifier.wrapContentSize().padding(AppTheme.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LogoImageWrapper(DialogContent.Url(logoUrl))
        loadingSpinner(Modifier.wrapContentSize().padding(vertical = AppTheme.spinnerPadding))
        DialogTextWrapper(DialogBody.BodyText(message))
    }
}

@Composable
fun loadingSpinner(modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier, color = MaterialTheme.colors.primary)
}
