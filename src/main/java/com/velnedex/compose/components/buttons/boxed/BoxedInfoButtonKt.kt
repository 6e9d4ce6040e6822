/*
 * Builds clickable info tiles from a BoxedInfoButtonConfig, and each tile sends taps to the
 * config's onClick and takes its accessibility text from the config's iconDescription string
 * resource. CoinInfoButton is a single rounded box filled with a painter. The private
 * BoxedInfoButton lays out a two-part row: a colored left panel holds an optional sub-icon, the
 * title and an optional subtitle, and a right panel in the tertiary color shows either a white
 * icon or the uppercased description. PrimaryBoxedInfoButton is the public way into that layout
 * and supplies the exception reward background and text colors.
 */
package com.velnedex.compose.components.buttons.boxed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.BoxedInfoButtonConfig
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import java.util.Locale

/**
 * This is used as the corner radius of the clip, in dp, not as an icon dimension.
 */
private const val iconSize = 10f

@Composable
fun CoinInfoButton(
    modifier: Modifier,
    boxedInfoButton: BoxedInfoButtonConfig,
    coinImage: Painter
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(AppTheme.paddingDefault)
            .clip(RoundedCornerShape(iconSize.dp))
            .background(MaterialTheme.colors.secondary, RectangleShape)
            .clickable(onClick = { boxedInfoButton.onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.paddingDefault),
            painter = coinImage,
            contentDescription = stringResource(boxedInfoButton.iconDescription)
        )
    }
}

@Composable
private fun BoxedInfoButton(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    icon: Painter,
    isLarge: Boolean,
    boxedInfoButton: BoxedInfoButtonConfig,
    subIcon: Painter?,
) {
    // This is the share of the row width taken by the left text panel. The right panel gets the
    // rest, because its fillMaxWidth measures against the width left after the first child. For
    // example, in a 200dp row a large tile gives 160dp left and 40dp right, and a small one gives
    // 120dp and 80dp.
    val ratioIcon: Float = if (isLarge) 0.8f else 0.6f
    Row(
        modifier = modifier.padding(AppTheme.paddingDefault)
            .clip(RoundedCornerShape(iconSize.dp))
            .clickable(
                onClick = { boxedInfoButton.onClick() }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(ratioIcon)
                .fillMaxHeight()
                .background(backgroundColor, RectangleShape),
            contentAlignment = Alignment.Center
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.paddingContent)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.paddingDefault),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no sub-icon, the title text sits alone at the start of the row.
                    subIcon?.let { iconVec ->
                        Image(
                            modifier = Modifier
                                .fillMaxHeight(),
                            painter = iconVec,
                            contentDescription = stringResource(boxedInfoButton.iconDescription)
                        )
                    }

                    Text(
                        text = boxedInfoButton.text ?: "",
                        color = contentColor,
                        style = MaterialTheme.typography.h5
                    )
                }
                // The flag is compared with true, so a null flag hides the subtitle. A subtitle
                // that is shown but has null text renders empty.
                if (boxedInfoButton.shouldShowSubTitle == true) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A long subtitle is cut to one line and ends with an ellipsis.
                        Text(
                            text = boxedInfoButton.subTitle ?: "",
                            color = contentColor,
                            letterSpacing = 0.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.overline
                        )
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(ballyColors.tertiary),
            contentAlignment = Alignment.Center
        ) {
            // A large tile has room for the icon, and a small one shows the description text in
            // its place.
            if (isLarge) {
                Icon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.paddingIcon
                        ),
                    painter = icon,
                    contentDescription = stringResource(boxedInfoButton.iconDescription),
                    tint = Color.White,
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(AppTheme.paddingDefault),
                    text = stringResource(id = boxedInfoButton.iconDescription).uppercase(Locale.ROOT),
                    color = Color.White,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

@Composable
fun PrimaryBoxedInfoButton(
    modifier: Modifier,
    boxedInfoButton: BoxedInfoButtonConfig,
    endingIcon: Painter,
    isLarge: Boolean,
    subIcon: Painter? = null,
) {
    // The arguments are positional, so their order must match BoxedInfoButton's parameters:
    // modifier, background color, content color, icon, size flag, config and sub-icon.
    BoxedInfoButton(
        modifier,
        ballyColors.acmeRewardBackgroundButtonException,
        ballyColors.acmeRewardTextButtonException,
        endingIcon,
        isLarge,
        boxedInfoButton,
        subIcon
    )
}
