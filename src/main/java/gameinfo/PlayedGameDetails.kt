package gameinfo

/** The details of the game being played; no member of it is called yet. */
class PlayedGameDetails : GameDetailsProvider
