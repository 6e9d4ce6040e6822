/*
 * Draws the opted-in reward control: a coin image over a rounded, clickable balance pill, arranged
 * in a ConstraintLayout by getOptInConstraintSet. The two children are matched to that set only by
 * their layoutId strings, so both sides must use the same names. A tap on the pill calls
 * actions.onPrimaryAction, and the caller's text is shown in upper case.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import java.util.Locale
import rewardactions.RewardButtonActions
import rewarddimens.RewardButtonDimens

@Composable
fun BallyGalvoLixOptIn(
    text: String,
    actions: RewardButtonActions,
    coinSize: Dp,
    balanceHeight: Dp,
    cornerRadius: Dp = AppTheme.cornerRadius
) {
    // The set centres both children horizontally, pins the coin to the top and centres the balance
    // vertically, so the two can overlap.
    ConstraintLayout(constraintSet = getOptInConstraintSet()) {
        // zIndex 1 draws the coin above the balance box wherever they overlap, whatever the order
        // in which the children are declared.
        Image(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = stringResource(id = R.string.bally_coin_icon),
            modifier = Modifier
                .zIndex(1f)
                .height(coinSize)
                .width(coinSize)
                .layoutId("ballyCoinLayout")
        )

        // Modifier order matters here: clip comes before background so only the rounded shape is
        // filled, and before clickable so the press ripple is also clipped to the corners. widthIn
        // keeps the pill between the RewardButtonDimens bounds, however long the text.
        Box(
            modifier = Modifier
                .widthIn(
                    min = RewardButtonDimens.minBalanceWidth,
                    max = RewardButtonDimens.maxBalanceWidth
                )
                .height(balanceHeight)
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    color = ballyColors.acmeRewardBackgroundButtonException
                )
                .layoutId("rewardBalanceLayout")
                .clickable(
                    onClick = { actions.onPrimaryAction() },
                ),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Locale.ROOT makes the upper-casing independent of the device language, so, for
            // example, "i" does not become a dotted capital under a Turkish locale.
            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = Modifier.padding(RewardButtonDimens.balanceTextPadding),
                color = ballyColors.acmeRewardTextButtonException,
                fontSize = RewardButtonDimens.balanceTextSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
