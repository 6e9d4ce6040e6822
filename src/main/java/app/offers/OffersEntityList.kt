/*
 * Wraps offers; the list defaults to empty but can still be set to null.
 */
package app.offers

data class OffersEntityList(val offerEntityList: List<OffersEntity>? = emptyList())
