/*
 * Shows an underlined call-support prompt inside a full-width row placed below a medium top
 * padding. Tapping anywhere in the row passes the phone number string to the URI handler taken
 * from the composition.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme

@Composable
internal fun NoAccessPhoneNumber(phoneNumber: String?) {
    // The handler is read during composition, so the click lambda below captures the current one.
    val uriHandler = LocalUriHandler.current

    // A null phoneNumber becomes an empty string, so openUri is still called, with empty input.
    val clickAction: () -> Unit = { uriHandler.openUri(phoneNumber.orEmpty()) }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = AppTheme.paddingM)
            .clickable(onClick = clickAction),
    ) {
        Text(
            text = stringResource(id = R.string.account_only_otp_access_call_support),
            style = TextStyle(textDecoration = TextDecoration.Underline),
        )
    }
}
