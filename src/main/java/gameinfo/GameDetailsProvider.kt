package gameinfo

/**
 * A dependency of GameViewModel; no member of it is called yet.
 */
interface GameDetailsProvider
