/*
 * Syncs cookies and adjusts pages for a game WebView. After each resource load and each finished
 * page, it copies the WebView's cookie string for that URL into the SDK cookie API. When a page
 * finishes, it also posts a base64-encoded raw resource to the view and replaces
 * window.history.back through injected JavaScript. Navigation decisions go to the help URL
 * manager, and load errors are logged.
 */
package com.velnedex.ballybet.casino.game.presentation.webclient

import android.os.Build
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import help.HelpUrlManager
import logging.Logger
import app.resources.util.RawResourceReader
import script.Base64Poster
import app.sdk.SdkServices
import com.velnedex.ballybet.R

class GameWebViewClient(sharedSdk: SdkServices, val rawFileReader: RawResourceReader, val helpUrlManager: HelpUrlManager) :
    WebViewClient() {

    /**
     * Resolved on first use, so sharedSdk is read once and the same cookie API is reused by every
     * callback below.
     */
    private val cookiesApi by lazy {
        sharedSdk.cookiesApi
    }

    /**
     * The game web view's cookie manager and the URL it renders.
     */
    val webViewManager by lazy { GameWebViewManager(cookiesApi.cookieManager) }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // update cookies on every request being made to the wrapper
        val cookiesString = cookiesApi.cookieManager.getCookie(url)
        // A null cookie string or a null URL skips the copy.
        if (cookiesString != null && url != null) {
            cookiesApi.setCookie(url, cookiesString)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // Script injection needs a view, but the cookie sync below still runs when view is null.
        if (view != null) {
            // hand the bundled raw script to the page as base64
            rawFileReader.readRawResource(R.raw.jquery)?.run {
                val base64: String = Base64.encodeToString(this, Base64.NO_WRAP)
                // Posting queues the Base64Poster runnable on the view's message queue instead of
                // running it inside this callback.
                view.post(Base64Poster(view, base64))
            }

            // history.back goes to /closepage when there is nothing to go back to
            view.evaluateJavascript(
                "var historyBack = history.back;" +
                        " window.history.back = function () { if(history.length > 1) {history.go(-1)} else { document.location.href = \"/closepage\" } }",
                null,
            )
        }

        val cookiesString = cookiesApi.cookieManager.getCookie(url)
        if (cookiesString != null) {
            cookiesApi.setCookie(url, cookiesString)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // error is nullable, so a missing error is logged as the text null.
        Logger.forest.e(error.toString())
    }

    /**
     * This WebResourceRequest overload exists only from API 24, and the Boolean from handleUrl
     * decides whether the WebView skips loading the URL itself.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return helpUrlManager.handleUrl(view, request)
    }
}
