package com.velnedex.ballybet.casino.lobby.domain.entity

/**
 * Whether a lobby tile shows an offer or a promotion.
 */
enum class OfferPromotionType {
    OFFER,
    PROMOTION
}
