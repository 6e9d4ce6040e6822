package app.webview2

import android.webkit.ValueCallback
import logging.Logger

/**
 * Takes the result of the script handed to the sports page; the page answers nothing the app
 * needs, so the result is only logged.
 */
class SessionServerTimeHandler2 : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.debug("SPORTS script result: $value")
    }
}
