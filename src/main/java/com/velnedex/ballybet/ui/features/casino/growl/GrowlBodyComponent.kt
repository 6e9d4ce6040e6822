/*
 * Draws a growl message card: a rounded, colored column with a title row ending in a close button,
 * and a description below it. Each configurable color is a string parsed with toColorInt, and a
 * theme color is used when that string is null. A malformed string makes toColorInt throw. A tap
 * on the close box is passed to the caller's closeClicked, and no state is kept here.
 */
package com.velnedex.ballybet.ui.features.casino.growl

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme
import app.data.model.BelneRioConfiguration

@Composable
fun GrowlBody(
    growlConfiguration: BelneRioConfiguration,
    closeClicked: () -> Unit
) {
    // The same null fallback pattern is used for the title and description colors below, each with
    // its own theme default.
    val backgroundColor = growlConfiguration.growlBackgroundColor?.let {
        Color(it.toColorInt())
    } ?: ballyTheme().growlBackground

    val titleColor = growlConfiguration.growlTitleColor?.let {
        Color(it.toColorInt())
    } ?: ballyTheme().colors.foreground()

    val descriptionColor = growlConfiguration.growlDescriptionColor?.let {
        Color(it.toColorInt())
    } ?: ballyTheme().growlText

    // The close icon is always tinted with the theme foreground, so a configured title color does
    // not recolor it.
    val textColor = ballyTheme().colors.foreground()
    val smallSpacing = AppTheme.smallSpacing
    val mediumSpacing = AppTheme.mediumSpacing

    // The background comes before the padding so the color fills the padded area. Only the start
    // is padded because the close box's own padding spaces the top and end.
    Column(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(smallSpacing))
            .padding(start = mediumSpacing)
    ) {
        Row(
            modifier = Modifier
        ) {
            // A null title shows as empty text, and the row still holds the close button.
            Text(
                text = growlConfiguration.growlTitle ?: "",
                modifier = Modifier
                    .padding(top = mediumSpacing),
                color = titleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )
            // The weighted spacer takes all the leftover width, pushing the close box to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Clickable comes before padding, so the touch target is the whole padded box: the
            // icon plus mediumSpacing on every side, about three times the icon's width.
            Box(
                modifier = Modifier
                    .clickable {
                        closeClicked()
                    }
                    .padding(mediumSpacing),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_sports),
                    contentDescription = stringResource(R.string.accessibility_close_button_desc),
                    modifier = Modifier
                        .size(mediumSpacing),
                    tint = textColor
                )
            }
        }
        // Start is 0 because the column already insets by mediumSpacing. The end inset keeps long
        // text off the card edge.
        Text(
            text = growlConfiguration.growlDescription ?: "",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = smallSpacing,
                    top = smallSpacing,
                    bottom = mediumSpacing
                ),
            style = MaterialTheme.typography.subtitle2,
            color = descriptionColor
        )
    }
}
