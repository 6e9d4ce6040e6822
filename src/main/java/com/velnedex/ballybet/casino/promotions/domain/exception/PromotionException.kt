/*
 * Exception for promotion errors; a null message falls back to a fixed generic text.
 */
package com.velnedex.ballybet.casino.promotions.domain.exception

class PromotionException(override val message: String?) : Throwable(
    message ?: "This is a generic message for PromotionException",
)
