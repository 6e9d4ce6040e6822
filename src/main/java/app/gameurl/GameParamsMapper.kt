package app.gameurl

import app.gamemaster.GameMasterConfigEntity

/**
 * The game's own parameters, from its game master configuration. Absent or blank chat ids are
 * left out.
 */
class GameParamsMapper {
    fun map(gameMasterConfigEntity: GameMasterConfigEntity): Map<String, String> = buildMap {
        put("gameLoaderFileName", gameMasterConfigEntity.gameLoaderFileName)
        put("vendor", gameMasterConfigEntity.vendor)
        gameMasterConfigEntity.roomListId?.takeIf { it.isNotBlank() }?.let { put("roomListId", it) }
        gameMasterConfigEntity.serviceId?.takeIf { it.isNotBlank() }?.let { put("serviceId", it) }
    }
}
