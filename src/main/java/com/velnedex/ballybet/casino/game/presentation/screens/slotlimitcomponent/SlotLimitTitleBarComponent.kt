/*
 * Draws a 48dp header bar for the slot session-limit screen. A full-width box in the header
 * background colour holds a centred title and a close icon button at the right edge. The passed
 * limit state picks the title. The close button only forwards the click to the caller's callback.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.material.MaterialTheme
import com.velnedex.ballybet.R
import com.velnedex.compose.R as R2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.ballyTheme
import app.ingame.SessionLimitType
import typography.h5Title

@Composable
fun SlotLimitTitleBar(
    viewState: SessionLimitType?,
    onCloseClick: () -> Unit,
) {
    Surface {
        // The box defaults to TopStart, but both children override it with align. The title
        // centres in the bar, and the icon is centred vertically at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = ballyTheme().headerBackground,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only NotSet picks the setup title. Null and every other SessionLimitType fall into
            // the else branch and show the edit title, so a missing state reads as an edit screen.
            val title = when (viewState) {
                is SessionLimitType.NotSet -> {
                    stringResource(id = R.string.SESSION_RESTRICTIONS_TITLE)
                }

                else -> {
                    stringResource(id = R.string.SESSION_RESTRICTIONS_EDIT_TITLE)
                }
            }

            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = ballyTheme().text.primary(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5Title,
            )

            IconButton(
                onClick = { onCloseClick.invoke() },
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                Icon(
                    ImageVector.vectorResource(id = R.drawable.ic_icons_close),
                    contentDescription = stringResource(id = R2.string.common_buttons__close),
                    tint = ballyTheme().text.primary(),
                )
            }
        }
    }
}
