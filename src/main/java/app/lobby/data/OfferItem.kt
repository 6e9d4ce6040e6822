package app.lobby.data

/**
 * One entry of the lobby configuration's image buckets; no code reads its fields.
 */
class OfferItem
