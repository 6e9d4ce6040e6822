/*
 * Screen state: loading, or the main view built from web view data.
 */
package galvolix.webview2

sealed class ViewState {
    data object Loading : ViewState()
    data class Main(val webViewData: WebViewData) : ViewState()
}
