package app.gamecontracts

import app.gamemaster.GameMasterConfigEntity

interface GameUrlBuilderApi {
    fun buildUrl(gameMasterConfigEntity: GameMasterConfigEntity, gameSessionToken: String, isGuest: Boolean): String
}
