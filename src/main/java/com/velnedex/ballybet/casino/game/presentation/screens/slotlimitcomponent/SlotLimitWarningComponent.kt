/*
 * Shows a bordered warning banner with a notification icon and a message, or renders nothing. The
 * caller passes the limit state, an edit-disabled flag and an optional message. The flag picks
 * which text is shown, and together with the state it decides whether the banner appears at all.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.material.MaterialTheme
import com.velnedex.ballybet.R
import com.velnedex.compose.R as R2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme
import app.ingame.SessionLimitType

@Composable
fun WarningMessage(
    viewState: SessionLimitType?,
    isRestrictionEditDisabled: Boolean,
    warningMessage: String?,
) {
    // When editing is disabled, the caller's message is used, and the exclusion tooltip is only a
    // fallback for null. Otherwise the fixed warning resource is shown and warningMessage is
    // ignored.
    val warningMessageText = if (isRestrictionEditDisabled) {
        warningMessage ?: stringResource(id = R2.string.sp_exclusion_tooltip)
    } else {
        stringResource(id = R.string.SESSION_RESTRICTIONS_WARNING_MESSAGE)
    }

    // The banner shows for Active or Edited, or whenever editing is disabled. For example, NotSet
    // or null with the flag false renders nothing.
    val showWarningNotification =
        viewState is SessionLimitType.Active ||
                viewState is SessionLimitType.Edited ||
                isRestrictionEditDisabled

    if (showWarningNotification) {
        // The border is drawn before clip, with the same 4dp rounded shape, so the outline and the
        // clipped content share corners. The inner Row paints the warning background and adds
        // padding inside the border.
        Surface(
            modifier = Modifier
                .padding(AppTheme.contentPadding)
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = ballyTheme().warning,
                    shape = RoundedCornerShape(4.dp),
                )
                .clip(RoundedCornerShape(4.dp)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ballyTheme().warningBackground,
                        shape = RectangleShape,
                    )
                    .padding(AppTheme.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(id = R.drawable.ic_notifications),
                    contentDescription = stringResource(id = R.string.DESC_NOTIFY),
                    modifier = Modifier.size(24.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = warningMessageText,
                    color = ballyTheme().warning,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
