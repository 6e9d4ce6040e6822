package app.offers

import app.offers.event.OfferEventMessage
import app.promotions.view.PromotionEntity

/**
 * Inputs of the promotions screen's tiles: a promotion tap, an event posted by an offer tile's
 * page, and the url of an offer tile that failed to load.
 */
interface OfferTileCallback {
    fun onPromotionClick(promotion: PromotionEntity?)

    fun onOfferEvent(message: OfferEventMessage)

    fun onOfferUrl(offerUrl: String)
}
