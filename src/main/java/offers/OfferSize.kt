package offers

/** An offer tile's size: its height ratio and its columns. */
typealias OfferSize = app.offers.OffersSize
