/*
 * A web view is either loading or showing content described by WebViewData.
 */
package app.navigation6

sealed class WebViewState {
    object Loading : WebViewState()
    data class Main(val data: WebViewData) : WebViewState()
}
