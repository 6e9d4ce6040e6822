package app.dfg

/** The name `DynamicGamesClient` gives the member's daily free games list. */
typealias DynamicDfgGamesList = DynamicDFGamesList
