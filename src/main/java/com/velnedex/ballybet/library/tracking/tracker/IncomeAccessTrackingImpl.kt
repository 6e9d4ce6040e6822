/*
 * Sends acquisition events to a remote tracking endpoint on a background coroutine and keeps a
 * dash-joined history of geo states in key-value storage. trackAcquisitionEvent reads the tracking
 * config and builds the request parameters through getIncomeAccessParams, which fetches the
 * advertising id via getGoogleId. It then posts the parameters through the network API and only
 * afterwards appends the geo state. A missing config or an unmapped event sends nothing and leaves
 * the history untouched.
 */
package com.velnedex.ballybet.library.tracking.tracker

import app.tracking.AdIdProvider
import android.webkit.WebSettings
import tracking.config.AppConfigurationSource
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import app.date.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.config3.ResponseIncomeAccessRemote
import kotlinx.coroutines.launch
import logging.Logger
import app.storage.KeyValueStorage
import app.analytics.AnalyticsTrackingFlags
import tracking.TrackingNetworkApi

class IncomeAccessTrackingImpl(
    private val trackingAppConfigurationProvider: AppConfigurationSource,
    private val trackingConfigProvider: AnalyticsTrackingFlags,
    private val googleAIDUseCase: AdIdProvider,
    private val networkApi: TrackingNetworkApi,
    private val dateUtils: DateUtils,
    private val webSettings: WebSettings,
    private val storage: KeyValueStorage,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events still run;
     * IO suits the network and storage calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun trackAcquisitionEvent(event: AcquisitionType, params: Map<String, String>, geoState: String?) {
        scope.launch {
            try {
                // Returning here skips both the request and the history update.
                val config = trackingConfigProvider.getTrackingConfig() ?: return@launch
                val params = getIncomeAccessParams(config, event) ?: return@launch
                // A null baseURL is passed as an empty string.
                networkApi.trackIncomeAccess(config.baseURL.orEmpty(), params)
                // Runs only after the request call returns, so a skipped or thrown request leaves
                // the history unchanged.
                appendGeoStateHistory(geoState)
            } catch (error: UninitializedPropertyAccessException) {
                Logger.e("The app crashed because we are accessing a configuration before remote config was fetched")
            }
        }
    }

    private fun appendGeoStateHistory(geoState: String?) {
        val trackedGeoState = storage.get(LAST_TRACKED_GEO_STATE_OPEN_APP) as String?
        val states = trackedGeoState?.split("-")?.toMutableList() ?: mutableListOf()
        states.add(geoState.orEmpty())
        storage.put(value = states.joinToString("-"), key = LAST_TRACKED_GEO_STATE_OPEN_APP)
    }

    private suspend fun getIncomeAccessParams(
        config: ResponseIncomeAccessRemote,
        eventId: AcquisitionType
    ): Map<String, Any?>? {
        // Only DEPOSIT_SUCCESS maps to a remote event id; every other type yields null, so the
        // caller sends nothing.
        val eventIdRemotePrefix = when (eventId) {
            AcquisitionType.DEPOSIT_SUCCESS -> REMOTE_EVENT_DEPOSIT_SUCCESS
            else -> null
        } ?: return null

        val parameters = mutableMapOf<String, Any?>()

        // The "test" key is present only for test configurations.
        if (trackingAppConfigurationProvider.isTestConfig()) {
            parameters["test"] = true
        }

        // Absent config fields leave their keys in the map with null values.
        parameters.putAll(
            mapOf(
                "EventID" to eventIdRemotePrefix,
                "EndUserKey" to config.android?.endUserKey,
                "MerchantID" to config.merchantID,
                "ActionDate" to dateUtils.actionDate,
                "clientdb" to config.clientDB,
                "TimeZone" to dateUtils.timeZone,
                "AppID" to config.android?.appID,
                "DeviceID" to getGoogleId(),
                "ApplicationName" to config.applicationName,
                "UserAgent" to webSettings.userAgentString,
            )
        )

        return parameters
    }

    private suspend fun getGoogleId(): String {
        val googleId = googleAIDUseCase.invoke()?.id
        // "-" stands in when the provider returns null or no id, so DeviceID is never null.
        return googleId ?: "-"
    }

    private companion object {
        const val LAST_TRACKED_GEO_STATE_OPEN_APP = "LAST_TRACKED_GEO_STATE_OPEN_APP"
        const val REMOTE_EVENT_DEPOSIT_SUCCESS = "3"
    }
}
