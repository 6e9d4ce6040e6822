package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import model.Base64Util
import com.velnedex.ballybet.casino.lobby.domain.entity.OfferPromotionType
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient

/**
 * Decides per item whether to show a native promotion tile or a web offer.
 */
@Composable
fun OfferPromotions(
    itemOfferPromotion: Base64Util,
    inputs: JackpotSubscriptionInputs,
    itemWidth: Dp,
    size: Int,
    client: OfferTileWebViewClient?,
    userAgent: String?
) {
    // Only PROMOTION items that have a non-blank imageUrl use the native tile; every other item
    // falls through to the WebView offer.
    if (itemOfferPromotion.imageUrl.isNotBlank() && itemOfferPromotion.type == OfferPromotionType.PROMOTION) {
        showPromotion(itemOfferPromotion, inputs, itemWidth, size)
    } else {
        Offer(itemOfferPromotion, inputs, client, userAgent, itemWidth)
    }
}
