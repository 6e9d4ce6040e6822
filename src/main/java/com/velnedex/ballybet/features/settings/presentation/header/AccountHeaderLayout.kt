/*
 * Draws a full-width account header bar in the theme's primary color, holding an account icon, a
 * user-name label and a sign-out icon. The Row only supplies the background, padding and vertical
 * centering. The ConstraintLayout inside places the three items by linking each to its neighbours
 * and packing them into one horizontal chain. Passing null for a click handler greys out that
 * icon, and tapping it then does nothing.
 */
package com.velnedex.ballybet.features.settings.presentation.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import com.velnedex.ballybet.R

import com.velnedex.compose.theme.AppTheme.contentPadding as appContentSpacing
import com.velnedex.compose.theme.AppTheme.horizontalSpacing as appHorizontalSpacing
import com.velnedex.compose.theme.AppTheme.verticalSpacing as appVerticalSpacing

/**
 * userName is a string resource id, not text, and it is resolved with stringResource when the
 * label is drawn. font colours the label and tints whichever icons have a handler.
 */
@Composable
fun AccountHeader(
    modifier: Modifier = Modifier,
    userName: Int,
    font: Color = MaterialTheme.colors.onPrimary,
    userNameClick: (() -> Unit)?,
    logOut: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary, RectangleShape)
            .padding(horizontal = appHorizontalSpacing, vertical = appVerticalSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Each reference constrains its own child and also anchors its neighbours, so all
            // three are created together before any child is placed.
            val (personRef, textRef, logOutRef) = createRefs()
            Icon(
                painter = painterResource(R.drawable.ic_account_myaccount),
                contentDescription = stringResource(id = R.string.my_account),
                modifier = Modifier
                    .constrainAs(personRef) {
                        start.linkTo(parent.start)
                        end.linkTo(textRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { userNameClick?.invoke() },
                tint = if (userNameClick != null) font else Color.Gray
            )
            Text(
                text = stringResource(userName),
                modifier = Modifier
                    .constrainAs(textRef) {
                        top.linkTo(parent.top)
                        start.linkTo(personRef.end)
                        end.linkTo(logOutRef.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(appContentSpacing),
                color = font,
                style = MaterialTheme.typography.h5,
            )
            Icon(
                painter = painterResource(R.drawable.ic_account_signout),
                contentDescription = stringResource(id = R.string.popup_log_out_header),
                modifier = Modifier
                    .constrainAs(logOutRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(textRef.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { logOut?.invoke() },
                tint = if (logOut != null) font else Color.Gray,
            )
            // Packed style groups the three items together at the centre of the bar instead of
            // spreading them out, and the mutual start and end links above are what let the chain
            // form.
            createHorizontalChain(personRef, textRef, logOutRef, chainStyle = ChainStyle.Packed)
        }
    }
}
