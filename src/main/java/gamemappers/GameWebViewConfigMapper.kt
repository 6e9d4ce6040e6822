package gamemappers

import app.sdk3.HeadersProvider
import outputs.GameWebViewData

/**
 * The game URL with the app's web user agent (the headers string), read at each launch.
 */
class GameWebViewConfigMapper(private val headersProvider: HeadersProvider) : GameConfigMapper {
    override fun toWebViewData(url: String): GameWebViewData = GameWebViewData(url, headersProvider.invoke())
}
