/*
 * Gets one menu item's game configuration by sending a GET with a mock header to the game
 * launcher's configured base URL followed by "/" and the menu item id.
 */
package casino.gameconfig

import app.network2.Get
import app.network2.Result2
import app.sdk.CasinoGameLauncherApi
import app.sdk.SdkServices
import session.GameMasterConfig

internal class SdkGameConfigApi(
    val sdk: SdkServices,
    val casinoGameLauncherApi: CasinoGameLauncherApi
) : GameConfigApi {

    override suspend fun fetchGameConfig(menuItemId: String): Result2<GameMasterConfig?> =
        sdk.networkApi.requestWithMockHeader(
            request = Get(),
            uri = "${casinoGameLauncherApi.configProvider.getConfig().gameConfigBaseUrl}/$menuItemId",
        )
}
