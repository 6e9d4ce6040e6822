/*
 * Defines a Throwable for offer errors; a null message becomes the fixed generic text.
 */
package com.velnedex.ballybet.casino.offers.domain.exception

class OfferException(message: String?) : Throwable(message ?: "This is a generic message for OfferException") {
}
