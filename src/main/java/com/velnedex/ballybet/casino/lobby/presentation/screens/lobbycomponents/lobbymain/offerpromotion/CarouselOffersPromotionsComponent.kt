/*
 * Renders a section of offers and promotions as a horizontal carousel. Entries without a url are
 * dropped, and each remaining entry is drawn through OfferPromotions. One remembered grid state is
 * shared by the optional autoplay effect and the carousel layout, so autoplay scrolls the same
 * grid the user sees.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.data.model.OfferPromotionViewEntity
import app.data.model.SectionLayout
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayGridEffectComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.CarouselLayout
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import app.lobby.presentation.JackpotSubscriptionInputs

@Composable
fun SetCarouselOffersPromotions(
    layout: SectionLayout,
    content: List<OfferPromotionViewEntity>,
    inputs: JackpotSubscriptionInputs,
    client: OfferTileWebViewClient?,
    userAgent: String?,
    autoPlay: Boolean,
    height: Float,
) {
    // Precondition: layout must be SectionLayout.Carousel, or this cast throws ClassCastException.
    val c = (layout as SectionLayout.Carousel).carousel
    val itemsPerColumn = c.customs?.size?.width
    // Entries with a blank url are skipped, so an item's position in list can differ from its
    // position in content, which is what OfferPromotions receives as size.
    val list = content.filter { it.url.isNotBlank() }
    // padded up to a whole row
    val listSize = list.size + if (list.size.mod(1) != 0) 1 else 0
    // Tile size divides height by the custom size width when one is set; for example, height 300
    // with width 3 gives 100.
    val itemHeight = if (itemsPerColumn == null) height else height / itemsPerColumn

    val listState = rememberLazyGridState()
    c.settings?.let {
        // Autoplay starts only when settings exist and are enabled, there are at least two items,
        // and the caller allows it.
        if (it.enabled && listSize > 1 && autoPlay) {
            AutoPlayGridEffectComponent(
                gridState = listState,
                delayMillis = it.interval.toLong()
            )
        }
    }
    if (listSize > 0) {
        CarouselLayout(
            gridState = listState,
            leftPadding = 0f,
            rightPadding = c.customs?.size?.height ?: 100f,
            visibleItems = list,
            enabled = listSize > 1,
            content = { item ->
                val element = item as OfferPromotionViewEntity
                OfferPromotions(
                    itemOfferPromotion = element,
                    inputs = inputs,
                    size = content.indexOf(element),
                    client = client,
                    userAgent = userAgent,
                    itemWidth = itemHeight.dp
                )
            }
        )
    }
}
