package app.gameurl

import app.append.GameLauncherConfigEntity

/**
 * Where the game launcher configuration is read from.
 */
fun interface GameLauncherConfigSource {
    fun load(): GameLauncherConfigEntity
}

/**
 * Holds the source of the game launcher configuration that the game URL is built from.
 */
class GameLauncherConfigProvider(val configSource: GameLauncherConfigSource)
