package datasource

import app.data.model.Result2
import gameinfo.GameInfo

interface GameInfoDataSource {
    suspend fun getGameInfo(gameId: String): Result2<GameInfo?>
}
