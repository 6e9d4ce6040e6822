package app.gameurl

import android.net.Uri
import app.sdk.SdkServices

/**
 * What GameUrlBuilder reads to build a game URL: the launcher configuration, the SDK's URL and
 * session APIs, and the four mappers that turn the game, UI settings, launcher configuration and
 * session into query parameters.
 */
class UrlMapper(
    val launcherConfigProvider: GameLauncherConfigProvider,
    val sdkServices: SdkServices,
    val gameParams: GameParamsMapper,
    val uiSettings: UiSettingsParamsMapper,
    val launcherParams: LauncherParamsMapper,
    val sessionParams: SessionParamsMapper,
) {

    /**
     * Appends each parameter in the map's order.
     */
    fun appendParams(uriBuilder: Uri.Builder, params: Map<String, String>) {
        params.forEach { (key, value) -> uriBuilder.appendQueryParameter(key, value) }
    }
}
