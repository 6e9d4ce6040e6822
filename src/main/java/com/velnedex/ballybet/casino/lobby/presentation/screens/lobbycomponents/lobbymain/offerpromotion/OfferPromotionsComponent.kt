/*
 * Picks how one carousel entry is drawn. An entry of type PROMOTION with an image becomes a
 * PromotionEntity shown by Promotion, and any other entry is shown as a WebView tile by Offer.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.data.model.OfferPromotionViewEntity
import app.promotions.view.PromotionBucketSettings
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.domain.entity.OfferPromotionType
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient

@Composable
fun OfferPromotions(
    itemOfferPromotion: OfferPromotionViewEntity,
    inputs: JackpotSubscriptionInputs,
    itemWidth: Dp,
    size: Int,
    client: OfferTileWebViewClient?,
    userAgent: String?
) {
    // Both checks must hold, so a PROMOTION with a blank image falls through to Offer.
    if (itemOfferPromotion.imageUrl.isNotBlank() && itemOfferPromotion.type == OfferPromotionType.PROMOTION) {
        // The tile needs the promotion itself: its click reports the title and the url.
        val promotion = PromotionEntity(
            title = itemOfferPromotion.title,
            path = "",
            image = itemOfferPromotion.imageUrl,
            url = itemOfferPromotion.url,
            devices = emptyList(),
            size = PromotionBucketSettings(itemOfferPromotion.height.toInt(), itemOfferPromotion.span),
        )
        // The entity's height was passed through toInt, so any fraction is dropped; for example,
        // 180.7 becomes 180.
        Promotion(promotion, inputs, itemWidth, size)
    } else {
        // Offer draws nothing when client or userAgent is null.
        Offer(itemOfferPromotion, inputs, client, userAgent, itemWidth)
    }
}
