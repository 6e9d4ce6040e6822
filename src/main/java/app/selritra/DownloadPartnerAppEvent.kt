/*
 * A closed set of two events; only the download press carries data, a URL.
 */
package app.selritra

internal sealed class DownloadPartnerAppEvent {
    data object OnCloseButtonPressed : DownloadPartnerAppEvent()
    data class OnDownloadButtonPressed(val url: String) : DownloadPartnerAppEvent()
}
