package gamemappers

/** The game page bridge's event mapper; no member of it is called yet. */
class GameBridgeEventMapper : GameEventMapper
