package gamemaster

import app.data.model.Result2
import app.gamemaster.GameMasterConfigEntity

interface GameMasterConfigApi {
    suspend fun getGameMasterConfig(gameId: String): Result2<GameMasterConfigEntity?>
}
