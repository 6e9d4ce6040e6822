package mapper

/**
 * Puts the jackpots of the games that have one on a list of games.
 */
interface GameListJackpotMapper
