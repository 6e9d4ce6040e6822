/*
 * Draws a static image banner as one transparent card in a row, inset on the left and right by
 * itemWidth, which defaults to gridX2. A tap passes the banner's link, a fixed 0, its name and
 * false to inputs.onBannerClick. The card fills its width and wraps its content height, so the
 * image sets the banner's height.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.gridBottomSpacing
import com.velnedex.compose.theme.gridX0_5
import com.velnedex.compose.theme.gridX2
import app.lobby.presentation.JackpotSubscriptionInputs
import app.data.model.SectionEntity

/**
 * Main shared composable for banner section.
 */
@Composable
internal fun SetBannerSection(
    entity: SectionEntity.BannerEntity,
    inputs: JackpotSubscriptionInputs,
    itemWidth: Dp = gridX2,
) {
    // The Row holds only this one card, so the card's start and end padding alone decide how far
    // the banner sits from the screen edges.
    Row {

        // The whole card is clickable and always calls onLaunch, passing an empty string when
        // href is null, unlike the video banner which skips empty links.
        Card(
            modifier = Modifier
                .padding(
                    start = itemWidth,
                    top = gridX0_5,
                    end = itemWidth,
                    bottom = gridBottomSpacing,
                ).fillMaxSize()
                .clickable(
                    onClick = {
                        inputs.onBannerClick(
                            entity.href.orEmpty(),
                            0,
                            entity.name,
                            false,
                        )
                    },
                ).then(Modifier.wrapContentHeight()),
            backgroundColor = Color.Transparent,
        ) {
            // FillWidth together with fillMaxWidth stretches the image to the card's width, so its
            // height follows the image's aspect ratio. The card's wrapContentHeight then takes
            // that height. A null image is passed on as an empty model.
            ImageWrapper(
                model = entity.image.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
