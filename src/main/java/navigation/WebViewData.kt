/*
 * Pairs a URL with a headers string for loading a web view.
 */
package navigation

data class WebViewData(
    val headers: String,
    val url: String
)
