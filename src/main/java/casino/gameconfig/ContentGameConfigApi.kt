/*
 * Gets one menu item's game configuration from the content service. It reads the site id and
 * locale from the configuration API, builds a relative path, and sends a GET with a mock header
 * through the network API. The reply is parsed as GameMasterConfig.
 */
package casino.gameconfig

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import session.GameMasterConfig

internal class ContentGameConfigApi(
    val sdk: SdkServices
) : GameConfigApi {

    override suspend fun fetchGameConfig(menuItemId: String): Result2<GameMasterConfig?> {
        val id = sdk.configurationApi.siteId()
        val locale = sdk.configurationApi.locale()
        return sdk.networkApi.requestWithMockHeader(
            request = Get(),
            path = buildString {
                append("api/excite/v2/content/sites/")
                append(id)
                append("/platform/android/game-config/")
                append(menuItemId)
                append("?locale=")
                append(locale)
            },
            clazz = GameMasterConfig::class.java,
        )
    }
}
