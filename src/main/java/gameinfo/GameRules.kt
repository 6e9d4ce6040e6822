package gameinfo

/** The rules of the game being played; no member of it is called yet. */
class GameRules : GameRulesProvider
