package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import model.PromotionItem
import app.data.model.SectionEntity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.velnedex.ballybet.casino.lobby.domain.entity.OfferPromotionType
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient

/**
 * Builds one carousel from offers followed by promotions; offers always come first in the combined
 * list.
 */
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
        setCarouselPromotionTitle(entity)

        setCarouselOffersPromotions(
            layoutType = entity.layoutType,
            list = entity.offers.map {
                // Offers get an empty image string, so the tile image for an offer never comes
                // from this field.
                PromotionItem(
                    imageUrl = it.url,
                    height = it.size.height,
                    itemCount = it.size.span,
                    type = OfferPromotionType.OFFER,
                    image = "",
                    name = it.originName
                )
            } + entity.promotions.map {
                // Promotions take their name from the title and carry a real image, unlike offers.
                PromotionItem(
                    imageUrl = it.url,
                    height = it.size.height,
                    itemCount = it.size.span,
                    type = OfferPromotionType.PROMOTION,
                    name = it.title,
                    image = it.image,
                )
            },
            inputs = inputs,
            webViewClient = offerTileWebViewClient,
            tag = tag,
            carouselLoop = carouselLoop,
            itemWidth = itemWidth
        )
    }
}
