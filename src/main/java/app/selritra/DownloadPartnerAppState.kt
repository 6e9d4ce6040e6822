/*
 * Three mutually exclusive states; only Main carries data, the full UI configuration.
 */
package app.selritra

internal sealed class DownloadPartnerAppState {
    data object Loading : DownloadPartnerAppState()
    data object Error : DownloadPartnerAppState()
    data class Main(val uiConfiguration: DownloadPartnerAppUiConfiguration) : DownloadPartnerAppState()
}
