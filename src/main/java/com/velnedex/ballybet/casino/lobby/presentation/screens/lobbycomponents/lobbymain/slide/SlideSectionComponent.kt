/*
 * Renders a slide section: an optional title above a horizontal carousel of slide banners, which
 * can auto-scroll on a timer. The auto-play effect and the carousel share one lazy grid state, so
 * the effect scrolls the same grid the user sees. Layouts other than the slide layout render
 * nothing.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.data.model.CasinoSlideEntity
import app.data.model.SectionLayout
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayGridEffectComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.CarouselLayout

@Composable
fun SetSlideSection(
    layout: SectionLayout,
    slides: List<CasinoSlideEntity>,
    title: String?,
    inputs: JackpotSubscriptionInputs,
    carouselLoop: Boolean,
    itemWidth: Dp,
) {
    if (layout is SectionLayout.Slide) {
        // The layout height in dp sets each slide's height, and its raw value also sets the
        // carousel's right padding.
        val height = layout.height.dp
        val slidesCount = slides.count()
        val state = rememberLazyGridState()

        Column(
            modifier = Modifier
        ) {

            // A null or blank title is skipped, so no empty text row is drawn.
            title?.takeIf{ it.isNotBlank() }?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.h5,
                )
            }

            // Auto-play needs all three conditions: settings enabled, at least two slides and the
            // caller's loop flag. The interval is used as a delay in milliseconds.
            if (layout.settings.enabled && slidesCount > 1 && carouselLoop) {
                AutoPlayGridEffectComponent(
                    gridState = state,
                    delayMillis = layout.settings.interval.toLong()
                )
            }
            // With no slides, only the title is shown. With exactly one slide, the carousel is
            // built but disabled.
            if (slidesCount > 0) {
                CarouselLayout(
                    gridState = state,
                    leftPadding = 0f,
                    rightPadding = height.value,
                    visibleItems = slides,
                    enabled = slidesCount > 1,
                ) { item ->
                    val slide = item as CasinoSlideEntity
                    SlidesItemComponent(
                        slideItem = slide,
                        width = itemWidth,
                        height = height,
                        inputs = inputs,
                        position = slides.indexOf(slide)
                    )
                }
            }
        }
    }
}
