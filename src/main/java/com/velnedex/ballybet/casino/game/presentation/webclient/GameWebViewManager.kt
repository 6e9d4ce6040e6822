package com.velnedex.ballybet.casino.game.presentation.webclient

import android.webkit.CookieManager

/**
 * The game web view's cookie manager, and the game URL it was created to render.
 */
class GameWebViewManager(val cookieManager: CookieManager) {
    var urlToRender: String? = null
        private set

    fun setUrlToRender(url: String) {
        urlToRender = url
    }
}
