package app.promotions.mapper

import promotion.PromotionDateUtil

class PromotionDateHelper(
	val promotionDateUtil: PromotionDateUtil
) {
	/**
	 * Static so callers can check dates without an instance.
	 */
	companion object {
		// A date string counts as set unless it is null or contains "/13/"
		fun isValidDate(s : String?) : Boolean {
			return s != null && !s.contains("/13/")
		}
	}
}
