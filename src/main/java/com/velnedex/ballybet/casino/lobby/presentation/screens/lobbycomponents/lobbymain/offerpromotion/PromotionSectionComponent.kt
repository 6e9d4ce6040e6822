/*
 * Builds a promotions section as a title above a carousel. The section's offers and promotions are
 * turned into one list of view entities, with all offers placed before all promotions. The
 * web-view client, tag and loop flag are passed to the carousel unchanged.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import app.data.model.OfferPromotionViewEntity
import app.data.model.SectionEntity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.velnedex.ballybet.casino.lobby.domain.entity.OfferPromotionType
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient

@Composable
fun SetPromotionSection(
    entity: SectionEntity.PromotionsWrapperEntity,
    inputs: JackpotSubscriptionInputs,
    offerTileWebViewClient: OfferTileWebViewClient?,
    tag: String?,
    carouselLoop: Boolean,
    itemWidth: Dp,
) {
    Column(
        modifier = Modifier
    ) {
        CarouselPromotionTitle(entity)

        // The size fields hold different things for each kind. For an offer, the height slot takes
        // its size ratio and the span takes its column count. For a promotion, they take its
        // actual height and span. The raw float value of itemWidth is passed as the carousel's
        // height.
        SetCarouselOffersPromotions(
            layout = entity.layout,
            content = entity.offers.map {
                // Offers get an empty image url, so the tile image for an offer never comes from
                // this field.
                OfferPromotionViewEntity(
                    url = it.url,
                    height = it.size.ratio.toFloat(),
                    span = it.size.columns,
                    type = OfferPromotionType.OFFER,
                    imageUrl = "",
                    title = it.originName
                )
            } + entity.promotions.map {
                OfferPromotionViewEntity(
                    url = it.url,
                    height = it.size.height.toFloat(),
                    span = it.size.span,
                    type = OfferPromotionType.PROMOTION,
                    title = it.title,
                    imageUrl = it.image,
                )
            },
            inputs = inputs,
            client = offerTileWebViewClient,
            userAgent = tag,
            autoPlay = carouselLoop,
            height = itemWidth.value
        )
    }
}
