package com.velnedex.ballybet.features.geolocation.general

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import geo.GeoConfigProvider
import network.NetworkRequestInfo
import network.NetworkResult
import app.stateselection.DownloadPartnerAppConfig

/**
 * Partner app config provider implementation of [GeoConfigProvider].
 */
class PartnerAppConfigProvider(
    private val network: NetworkClient
) : GeoConfigProvider {

    /**
     * A null key returns null without making any request.
     */
    override suspend fun fetchPartnerAppConfig(key: String?): DownloadPartnerAppConfig? {
        return key?.let {
            // The key is the URL requested as it is; the call carries no body.
            val requestInfo = NetworkRequestInfo(RequestType.GET)
            (
                network.createWithOverride(key, requestInfo, DownloadPartnerAppConfig::class.java)
                    .response
                    ?: NetworkResult.Failure(Throwable("Something went wrong"))
                ).resultOrNull()
        }
    }
}
