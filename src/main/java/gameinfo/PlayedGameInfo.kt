package gameinfo

/** The info of the game being played; no member of it is called yet. */
class PlayedGameInfo : GameInfoProvider
