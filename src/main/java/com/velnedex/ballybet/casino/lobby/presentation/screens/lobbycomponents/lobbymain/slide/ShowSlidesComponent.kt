/*
 * Draws one slide banner as a padded, rounded image. Taps go to the banner handler with the
 * slide's link, list position and name.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide

import app.lobby.presentation.JackpotSubscriptionInputs
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.data.model.CasinoSlideEntity
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme

@Composable
fun SlidesItemComponent(
    slideItem: CasinoSlideEntity,
    width: Dp,
    height: Dp,
    inputs: JackpotSubscriptionInputs,
    position: Int
) {
    // The width is set before the padding and the height after it. The image therefore gets the
    // width minus both horizontal paddings, at the full height, and the box is taller than the
    // height by both vertical paddings. With a 300dp width, 200dp height and 16dp/8dp padding,
    // that gives a 268×200dp image inside a 300×216dp box.
    Box(
        modifier = Modifier
            .width(width)
            .padding(
                PaddingValues(
                    start = AppTheme.horizontalPadding,
                    top = AppTheme.verticalPadding,
                    end = AppTheme.horizontalPadding,
                    bottom = AppTheme.verticalPadding
                )
            )
            .clip(RoundedCornerShape(AppTheme.horizontalPadding))
            .height(height)
            .clickable {
                // A missing link is still reported, as an empty string, so every tap reaches the
                // handler.
                inputs.onBannerClick(
                    slideItem.link ?: "",
                    position,
                    slideItem.name,
                    false
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // A null image becomes an empty model. If loading fails, the slide's representative color,
        // when present, is shown as a solid ColorDrawable; when it is absent, no error drawable is
        // given.
        ImageWrapper(
            model = slideItem.image ?: "",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(AppTheme.horizontalPadding)),
            contentScale = ContentScale.Crop,
            errorDrawable = slideItem.representativeColor?.let { ColorDrawable(it.toInt()) })
    }
}
