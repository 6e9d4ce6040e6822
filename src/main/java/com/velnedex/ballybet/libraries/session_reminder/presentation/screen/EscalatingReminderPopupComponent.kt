/*
 * Builds a non-dismissible escalating session-reminder popup from DalnoRioViewData and a
 * preformatted time string. Button presses send the button's action name through the single
 * onClick callback, and link taps in the content send their URL through the same callback.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnedex.ballybet.libraries.session_reminder.R
import com.velnedex.compose.components.dialog.types.Custom
import app.util3.DialogDefaults
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import com.velnedex.compose.theme.AppTheme
import app.dialog.DialogButton
import content.DialogContent
import dalnorio.DalnoRioViewData
import textformat.toAnnotatedString

@OptIn(ExperimentalTextApi::class)
@Composable
internal fun EscalatingReminderPopupComponent(
    viewData: DalnoRioViewData,
    time: String,
    onClick: (channelName: String) -> Unit
) {
    // Only the first subtitle entry is used, so the list must not be empty; "Played [TIME]" with
    // time "45 min" becomes "Played 45 min".
    val bodyText = viewData.subTitle[0]
        .replace("[TIME]", time)
    // Fragments are concatenated with no separator before parsing; null content leaves contentText
    // null, and a spacer is shown instead.
    val contentText = viewData.content?.joinToString("")?.let { toAnnotatedString(it) }

    // This is null when the data has no secondary button, and then the dialog gets none.
    val topDialogButton = viewData.secondaryButton?.let { button ->
        DialogButton(title = button.title, minHeight = 50.dp) {
            onClick(button.action.name)
        }
    }

    // The primary button is always present and carries its countdown into the dialog button.
    val middleDialogButton = viewData.primaryButton.let { button ->
        DialogButton(title = button.title, minHeight = 50.dp, countDown = button.countdown) {
            onClick(viewData.primaryButton.action.name)
        }
    }

    val buttonPosition = DialogButtonLayoutStyle.PrimarySecondaryUnderlined

    // Without an image URL the bundled warning icon is shown instead
    val headerImage = if (viewData.imageUrl.count() == 0) {
        DialogContent.Custom(
            resourceId = R.drawable.empty_ballysvg_001_warning_48x48,
            width = 60.dp,
            verticalPadding = AppTheme.spacing
        )
    } else {
        DialogContent.Custom(
            url = viewData.imageUrl,
            width = 60.dp,
            verticalPadding = AppTheme.spacing
        )
    }
    // Passing dismissible = false means leaving the popup depends on a button or link action that
    // the caller handles.
    DialogDefaults.INSTANCE.Custom(
        title = viewData.title,
        message = bodyText,
        primaryButton = middleDialogButton,
        secondaryButton = topDialogButton,
        logo = headerImage,
        dismissible = false,
    ) {
        contentText?.let {
            // A tap looks up URL annotations at the tapped offset and forwards the first URL
            // through onClick; taps on plain text do nothing.
            ClickableText(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing),
                style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center, lineHeight = 18.sp),
                onClick = { offset ->
                    it.getUrlAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                        onClick(annotation.item.url)
                    }
                }
            )
        } ?: Spacer(modifier = Modifier.height(AppTheme.spacerHeight))
    }
}
