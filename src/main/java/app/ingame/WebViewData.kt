/*
 * Pairs a URL with its headers, which are held as one plain string.
 */
package app.ingame

data class WebViewData(val headers: String, val url: String)
