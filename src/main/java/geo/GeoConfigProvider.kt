package geo

import app.stateselection.DownloadPartnerAppConfig

/**
 * Loads the configuration of the download-partner-app screen from the URL a partner state names.
 */
interface GeoConfigProvider {
    suspend fun fetchPartnerAppConfig(key: String?): DownloadPartnerAppConfig?
}
