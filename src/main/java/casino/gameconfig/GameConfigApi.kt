package casino.gameconfig

import app.network2.Result2
import session.GameMasterConfig

/**
 * A game's launch configuration (loader, vendor, chat) by its menu item id.
 */
interface GameConfigApi {
    suspend fun fetchGameConfig(menuItemId: String): Result2<GameMasterConfig?>
}
