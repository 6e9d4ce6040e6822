/*
 * Pairs a URL with its headers, the headers held as one string.
 */
package app.navigation6

data class WebViewData(
    val headers: String,
    val url: String
)
