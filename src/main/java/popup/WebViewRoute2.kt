/*
 * Web view navigation: close, go back, or open a given route.
 */
package popup

sealed class WebViewRoute2 {
    object Close : WebViewRoute2()
    object Back : WebViewRoute2()
    data class OpenWebView(val route: String) : WebViewRoute2()
}
