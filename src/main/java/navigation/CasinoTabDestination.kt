package navigation

/** A casino tab's destination: one of the app's section destinations. */
typealias CasinoTabDestination = SectionDestination
