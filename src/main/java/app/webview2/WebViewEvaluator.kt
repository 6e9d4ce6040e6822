/*
 * Runnable that evaluates in the WebView the script the environment builds from the view state's
 * event and broadcast, handing the result to a new SessionServerTimeHandler2.
 */
package app.webview2

import android.webkit.WebView
import app.sports.mfe.SportsMfeEnvironment
import app.sports.WebViewState

class WebViewEvaluator(
  val webView: WebView,
  val environment: SportsMfeEnvironment,
  val viewState: WebViewState.Main,
) : Runnable {
  override fun run() {
    webView.evaluateJavascript(
      environment.scriptFactory.buildScript(
        viewState.webViewEvent,
        viewState.broadCast
      ),
      SessionServerTimeHandler2()
    )
  }
}
