/*
 * Wraps the shared PrimaryButton with the localized login label, passes modifier, enabled and
 * loading straight through, and forwards each tap to onClick.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.PrimaryButton

@Composable
fun LoginButton(
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {

    PrimaryButton(
        modifier = modifier,
        text = stringResource(R.string.login),
        loading = loading,
        enabled = enabled,
    ) {
        onClick()
    }
}
