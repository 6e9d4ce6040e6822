/*
 * Renders a dismissible "last played game" bar and reports user actions to the caller through
 * three callbacks. A view callback fires once on first composition. A tap anywhere on the row
 * resumes the game, and a separate close target dismisses it. Colours are passed in as strings and
 * sizes as raw floats that become dp, so the caller controls the look without Compose types.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnedex.compose.R
import com.velnedex.compose.theme.AppTheme.contentPadding
import com.velnedex.compose.theme.grid_4
import com.velnedex.compose.theme.AppTheme.itemSpacing

/**
 * Each colour string is turned into a Color by android.graphics.Color.parseColor, so it must be a
 * form that method accepts, such as "#RRGGBB" or "#AARRGGBB", or composition throws.
 */
@Composable
fun LastPlayedGameBar(
    modifier: Modifier,
    barColour: String,
    barHeight: Float,
    imageSize: Float,
    titleTextColor: String,
    descTextColor: String,
    crossColor: String,
    spacing: Float,
    crossSize: Float,
    spacerWeight: Int,
    lastPlayedGameName: String,
    imageUrl: String?,
    closeButtonOnClick: () -> Unit,
    resumeGameOnClick: () -> Unit,
    viewLastPlayedGameBar: () -> Unit
) {
    // The Unit key means viewLastPlayedGameBar runs once each time the bar enters composition, not
    // on each recomposition, even if the arguments change.
    LaunchedEffect(Unit) {
        viewLastPlayedGameBar()
    }

    Box(
        modifier = modifier
            .background(Color(android.graphics.Color.parseColor(barColour)))
            .height(barHeight.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The clickable covers the full row width, so the image, the text and the empty spacer all
        // trigger resumeGameOnClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { resumeGameOnClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = contentPadding,
                        top = contentPadding,
                        end = itemSpacing,
                        bottom = contentPadding
                    )
                    .fillMaxHeight()
            ) {
                // The image fills the bar height minus the vertical contentPadding, and its
                // corners are rounded with a radius of spacing dp.
                val imageModifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(spacing.dp))
                // With a null imageUrl, a light gray box of the same imageSize width takes the
                // image's place, so the text column starts at the same offset either way.
                if (imageUrl != null) {
                    ImageWrapper(
                        model = imageUrl,
                        modifier = imageModifier.width(imageSize.dp),
                        contentScale = ContentScale.Crop,
                        contentDescription = lastPlayedGameName,
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .background(Color.LightGray)
                            .then(imageModifier.width(imageSize.dp))
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = itemSpacing),
            ) {
                Text(
                    lastPlayedGameName,
                    modifier = Modifier,
                    color = Color(android.graphics.Color.parseColor(titleTextColor)),
                    style = MaterialTheme.typography.body2,
                    overflow = TextOverflow.Clip
                )

                Text(
                    stringResource(R.string.title_resume_game),
                    modifier = Modifier,
                    color = Color(android.graphics.Color.parseColor(descTextColor)),
                    style = MaterialTheme.typography.body2.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 12.sp
                    ),
                )
            }

            // As the only weighted child in the row, the spacer takes all leftover width whatever
            // spacerWeight is. For example, a 360dp bar with 300dp of other content gives it 60dp,
            // which pushes the close icon to the end.
            Spacer(
                modifier = Modifier.weight(
                    spacerWeight.toFloat()
                )
            )

            // This Box has its own clickable, so a tap here goes to closeButtonOnClick rather than
            // resuming. Because padding comes after clickable, the grid_4 margin around the icon
            // is part of the touch area.
            Box(
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier
                    .clickable { closeButtonOnClick() }
                    .padding(grid_4)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_close),
                    contentDescription = stringResource(id = R.string.accessibility_cross),
                    modifier = Modifier.size(crossSize.dp),
                    tint = Color(android.graphics.Color.parseColor(crossColor))
                )
            }
        }
    }
}
