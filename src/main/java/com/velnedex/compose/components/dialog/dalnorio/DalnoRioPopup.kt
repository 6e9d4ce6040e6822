/*
 * Builds a single-button popup card in Compose: DalnoRioPopup stacks a centred Title above a
 * padded column that holds DalnoRioContent and then ButtonsColumn. The caller's nullable body,
 * subtitle and note strings pass straight to DalnoRioContent, and the only interaction is the
 * button's optional action. Spacing, corners, elevation and colours all come from AppTheme and the
 * MaterialTheme in scope, and the popup keeps no state of its own.
 */
package com.velnedex.compose.components.dialog.dalnorio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.getDialogButton
import app.colors.getH5Title
import app.dialog.DialogButton
import androidx.compose.ui.graphics.Color
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme

/**
 * Despite its name, this shows exactly one button, stretched across the width of the column it
 * sits in.
 */
@Composable
fun ButtonsColumn(button: DialogButton) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The safe call on action means a button whose action is null still draws, and clicking it
        // does nothing.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(1f),
            text = button.title,
            style = MaterialTheme.typography.getDialogButton(),
            onClick = { button.action?.invoke() }
        )
    }
}

@Composable
fun DalnoRioPopup(
    title: String,
    body: String?,
    subtitle: String?,
    note: String?,
    top: DialogButton
) {
    // The rounded surface clips the rectangular body background, so the bottom corners stay
    // rounded. The body background is transparent, as in BaseDialogPopup.
    Surface(
        modifier = Modifier.fillMaxWidth(1f),
        shape = RoundedCornerShape(AppTheme.cornerRadius),
        color = MaterialTheme.colors.background,
        elevation = AppTheme.elevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Title(title = title)

            // The top padding is zero because the Title text above already has AppTheme.padding on
            // every side, so a non-zero top here would double the gap under the title.
            Column(
                modifier = Modifier
                    .background(Color.Transparent, RectangleShape)
                    .fillMaxWidth(1f)
                    .padding(
                        start = AppTheme.padding,
                        top = 0.dp,
                        end = AppTheme.padding,
                        bottom = AppTheme.padding
                    ),
            ) {

                // The parameter names are remapped here: body becomes the session time,
                // subtitle the first row of the table and note the message. Each may be null.
                DalnoRioContent(
                    loginTime = subtitle,
                    sessionTime = body,
                    message = note
                )
                // The button comes after the content, so it always sits at the bottom of the card.
                ButtonsColumn(top)
            }
        }
    }
}

@Composable
fun Title(title: String) {
    // The full-width column gives align(CenterHorizontally) room to centre the text, and textAlign
    // also centres each line when a long title wraps.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(AppTheme.padding)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.getH5Title(),
        )
    }
}
