/*
 * Carries one offer promotion's link, image, title and type, plus its layout height and span.
 */
package app.data.model

import com.velnedex.ballybet.casino.lobby.domain.entity.OfferPromotionType

data class OfferPromotionViewEntity(
	val url: String,
	val height: Float,
	val span: Int,
	val type: OfferPromotionType,
	val imageUrl: String,
	val title: String
)
