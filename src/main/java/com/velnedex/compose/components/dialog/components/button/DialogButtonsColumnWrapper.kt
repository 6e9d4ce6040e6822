package com.velnedex.compose.components.dialog.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogButtonVariant
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryBorderlessButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.components.buttons.defaults.UnderlinedTextButton
import com.velnedex.compose.components.buttons.defaults.shared.ButtonDelayOverlayComponent
import com.velnedex.compose.theme.AppTheme

/**
 * The dialog's buttons, one under the other in list order, each drawn as its variant. A primary
 * button with a countDown stays disabled under the delay overlay until the countdown ends.
 */
@Composable
fun DialogButtonsColumnWrapper(buttons: List<DialogButtonVariant>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(AppTheme.buttonSpacing)
    ) {
        buttons.forEach { button ->
            val modifier = Modifier.fillMaxWidth().heightIn(min = button.minHeight)
            val onClick = { button.action?.invoke(); Unit }
            when (button) {
                is DialogButtonVariant.Primary -> ButtonDelayOverlayComponent(button.countDown) { enabled ->
                    PrimaryButton(modifier = modifier, text = button.title, enabled = enabled, onClick = onClick)
                }
                is DialogButtonVariant.Secondary ->
                    SecondaryButton(modifier = modifier, label = button.title, onClick = onClick)
                is DialogButtonVariant.SecondaryBorderless -> SecondaryBorderlessButton(
                    modifier = modifier,
                    label = button.title,
                    textStyle = MaterialTheme.typography.button,
                    onClick = onClick
                )
                is DialogButtonVariant.UnderlinedText -> UnderlinedTextButton(
                    modifier = modifier,
                    label = button.title,
                    textStyle = MaterialTheme.typography.button,
                    onClick = onClick
                )
            }
        }
    }
}
