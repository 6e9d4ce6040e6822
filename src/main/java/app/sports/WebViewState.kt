/*
 * Web view state is either Loading, or Main with the tab, an optional broadcast JSON object and
 * the login flag.
 */
package app.sports

import com.google.gson.JsonObject as BroadcastEvent

sealed class WebViewState {
    data object Loading : WebViewState()
    data class Main(
        val webViewEvent: SportsTab,
        val broadCast: BroadcastEvent?,
        val isLoggedIn: Boolean
    ) : WebViewState()
}
