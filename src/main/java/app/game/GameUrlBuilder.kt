/*
 * Builds a game launch URL: an inner console URL is nested, encoded, as the "url" parameter of a
 * native web-view wrapper page on the casino host. The inner URL gets fixed chat, host, play mode
 * and session token parameters, then the mapper's game, UI, launcher and session parameters, then
 * an optional env and the mini-game flags. After wrapping, the play mode value in the encoded text
 * is uppercased.
 */
package app.game

import android.net.Uri
import app.config5.SessionData
import app.gamecontracts.GameUrlBuilderApi
import app.gamemaster.GameMasterConfigEntity
import app.gameurl.UrlMapper
import okhttp3.HttpUrl.Companion.toHttpUrl

class GameUrlBuilder(private val urlMapper: UrlMapper) : GameUrlBuilderApi {

    override fun buildUrl(
        gameMasterConfigEntity: GameMasterConfigEntity,
        gameSessionToken: String,
        isGuest: Boolean,
    ): String {
        val gameLauncherConfig = urlMapper.launcherConfigProvider.configSource.load()
        val casinoUrlApi = urlMapper.sdkServices.urlApi

        // The jurisdiction path segment is used only when the environment is exactly "live". Any
        // other environment, such as "qa", gives .../gx-console/staging/index.html.
        val isLive = casinoUrlApi.environment == "live"
        val jurisdiction = gameLauncherConfig.jurisdiction
        val url = "${gameLauncherConfig.gxConsoleRemoteLaunchHost}" +
                "/applications/gx-console/${if (isLive) jurisdiction else "staging"}/index.html"

        // The session value may be null here and is still passed to the session mapper.
        val sessionData = (urlMapper.sdkServices.sessionApi.observeSessionData().value as SessionData?)

        // Each chat flag is true only when both the game master entry and the launcher config
        // enable chat.
        val uriBuilder = Uri.parse(url)
            .buildUpon()

            .appendQueryParameter(
                "community",
                (gameMasterConfigEntity.isChatEnabled && gameLauncherConfig.isChatEnabled).toString()
            )
            .appendQueryParameter("host", casinoUrlApi.host)
            .appendQueryParameter(
                "controlMobileCommunity",
                (gameMasterConfigEntity.controlMobileChat && gameLauncherConfig.isChatEnabled).toString()
            )
            .appendQueryParameter("playMode", if (isGuest) "guest" else "cash")
            .appendQueryParameter("sessionToken", gameSessionToken)

        // The four mapper groups are added through appendParams in this order, after the fixed
        // parameters.
        urlMapper.appendParams(uriBuilder, urlMapper.gameParams.map(gameMasterConfigEntity))

        urlMapper.appendParams(uriBuilder, urlMapper.uiSettings.map())

        urlMapper.appendParams(
            uriBuilder,
            urlMapper.launcherParams.map(gameLauncherConfig)
        )

        urlMapper.appendParams(uriBuilder, urlMapper.sessionParams.map(sessionData))

        casinoUrlApi.gameEnv().takeIf { it.isNotBlank() }?.also {
            uriBuilder.appendQueryParameter("env", it)
        }

        uriBuilder.appendQueryParameter("miniGameVendor", "roxor-rgp")
        uriBuilder.appendQueryParameter(
            "miniGame",
            (gameLauncherConfig.isFunPanelEnabled && gameMasterConfigEntity.funPanelEnabled).toString()
        )

        val gameUrl = uriBuilder.build().toString()

        val wrappedUrl =
            Uri.parse(casinoUrlApi.host).buildUpon()
                .appendEncodedPath("api/native/nativeWebViewWrapper_V2.html")
                .appendQueryParameter("host", casinoUrlApi.host)
                .appendQueryParameter("url", gameUrl)
                .build().toString()

        // appendQueryParameter encodes '=' as %3D, so the nested URL holds "playMode%3Dguest".
        // This turns it into "playMode%3DGUEST" (or CASH) but leaves the wrapper's own parameters
        // as they are.
        val finalUrl = if (isGuest) {
            wrappedUrl.replace("playMode%3Dguest", "playMode%3D${"guest".uppercase()}")
        } else {
            wrappedUrl.replace("playMode%3Dcash", "playMode%3D${"cash".uppercase()}")
        }

        // The wrapper URL is only usable when it carries the embedded game URL.
        return finalUrl
            .takeIf { it.toHttpUrl().queryParameter("url") != null } ?: ""
    }
}
