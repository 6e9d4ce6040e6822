/*
 * Runs the launcher's startup checks. It loads a remote version file and compares it with the
 * installed app and OS versions, fetches global or per-state remote configuration, and checks the
 * device location against geofences. Results reach the UI through versionCheckState, a StateFlow,
 * and locationResult, a LiveData. checkVersion starts the chain: each valid CDN URL set
 * reinitializes Retrofit and calls handleVersionCheck, which on success hands off to
 * fetchRemoteConfigForGoogleInAppUpdate. Every state change goes through updateState, which also
 * resets the two guard flags that checkVersion reads.
 */
package com.velnedex.ballybet.ui.features.launcher.mvvm.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.model.AppConfigurationProvider
import app.config.ConfigRepository
import app.environment.EnvironmentProvider
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.geo2.LocationResult
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import app.network3.RetrofitProvider
import app.update.AppUpdateDependencies
import app.update.Version
import app.util.compareVersions
import com.velnedex.ballybet.core.managers.googleupdate.VersionStatus
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateConfigurationManager
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.features.geolocation_contract.models.LocationErrorType
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.ui.features.launcher.mvvm.model.ConfigType
import config.GeoStateRepositoryImpl
import config.LinkGroupsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import network.NetworkRequestInfo
import network.NetworkResult
import versioncheck.LauncherRepository
import versioncheck.VersionCheckState
import versioncheck.VersionResponse

class LauncherViewModel(
    private val repository: LauncherRepository,
    private val configManager: ConfigRepository,
    private val versionManager: AppUpdateDependencies,
    private val geofencingManager: GeoFencingChecker,
    private val deviceGPSCoordinatesProvider: DeviceGPSCoordinatesProvider,
    val geofencingStorageManager: GeoFencingStorage,
    private val environmentProviderImpl: EnvironmentProvider,
    private val geoStateStorageManager: GeoStateRepositoryImpl,
    private val stateConfigurationManager: StateConfigurationManager,
    private val countryCoordinatesProvider: LinkGroupsMapper,
    val appConfigurationProvider: AppConfigurationProvider,
    private val firebaseCdnUrlProvider: FirebaseCdnUrlProvider,
    private val retrofitProvider: RetrofitProvider,
) : ViewModel() {

    /**
     * Guards for checkVersion. Both are public and mutable, and updateState is the shown place
     * that sets checkingVersion back to false and versionCheckDone to true.
     */
    var checkingVersion = false
    var versionCheckDone = false
    /**
     * Holds the current CDN URL collection so that a new checkVersion call cancels it before
     * starting another. This keeps two collectors from both reinitializing Retrofit and re-running
     * the version check.
     */
    private var cdnUrlsJob: Job? = null

    /**
     * Starts as Idle; every later value comes through updateState.
     */
    val versionCheckState = MutableStateFlow<VersionCheckState>(VersionCheckState.Idle)
    val locationResult = MutableLiveData<LocationResult>()

    /**
     * Builds the request from the environment's default URL plus the version file name and sends a
     * GET with no body and no headers on the IO dispatcher. A failed request reports
     * ConfigReceived(VERSION_FILE) instead of a version status.
     */
    suspend fun handleVersionCheck() {
        val apiResult = withContext(Dispatchers.IO) {
            repository.network.createWithAgnosticUrl(
                "${environmentProviderImpl.getDefaultUrl()}/nps-versions.json",
                NetworkRequestInfo(RequestType.GET, null, LinkedHashMap<String, String>(), null),
                VersionResponse::class.java,
            )
        }

        when (val result = apiResult.response) {
            is NetworkResult.Success -> fetchRemoteConfigForGoogleInAppUpdate(result.data.appVersion)

            is NetworkResult.Failure -> updateState(
                VersionCheckState.ConfigReceived(ConfigType.VERSION_FILE)
            )
        }
    }

    /**
     * Launches in viewModelScope, so handleVersionCheck returns before this check finishes.
     */
    private fun fetchRemoteConfigForGoogleInAppUpdate(version: Version) {
        viewModelScope.launch {
            // Emits Unavailable first. Because updateState runs here, versionCheckDone is already
            // true while the remote fetch is still pending.
            updateState(VersionCheckState.Unavailable)
            // The == true comparison makes a null result count as a failed fetch, the same as
            // false.
            val fetched = configManager.fetchRemoteData(this) == true
            if (fetched) {
                val appConfiguration = versionManager.provider.getAppVersion()
                val osVersion = Build.VERSION.RELEASE
                val isInAppUpdateEnabled = versionManager.sdk.getCoreConfig().isFeatureEnabled(
                    CoreFeatures.GOOGLE_IN_APP_UPDATE
                )
                val isUnderMaintenance = version.maintenanceMessage != null
                // A negative compareVersions(required, current) is read as the current value being
                // below the required one. The OS-supported check below uses >= 0 with the other OS
                // minimum.
                val isLowerThanMinAllowedOs = compareVersions(version.minimumAllowedOSVersion, osVersion) < 0
                val isOsSupportedForUpdate = compareVersions(version.minimumSupportedOSVersion, osVersion) >= 0
                val minAppVersion = version.minimumAppVersion
                val appVersion = appConfiguration.name
                val isLowerThanMinAppVersion = compareVersions(minAppVersion, appVersion) < 0
                val isLowerThanLatestAppVersion = compareVersions(version.latestAppVersion, appVersion) < 0

                // Order sets priority. A maintenance message wins over everything, then an OS
                // below the allowed minimum, then an app below the minimum version, then an app
                // below the latest version. For example, if the OS is above the allowed minimum
                // but fails the supported check, an outdated app falls through to UNKNOWN and no
                // update is offered.
                val status = when {
                    isUnderMaintenance -> VersionStatus.MAINTENANCE
                    isLowerThanMinAllowedOs -> VersionStatus.LOWER_THAN_MIN_ALLOWED_OS
                    isOsSupportedForUpdate && isLowerThanMinAppVersion ->
                        if (!isInAppUpdateEnabled) VersionStatus.LOWER_THAN_MIN_APP_VERSION_IN_APP_UPDATE_DISABLED
                        else VersionStatus.LOWER_THAN_MIN_APP_VERSION

                    isOsSupportedForUpdate && isLowerThanLatestAppVersion ->
                        if (!isInAppUpdateEnabled) VersionStatus.LOWER_THAN_LATEST_APP_VERSION_IN_APP_UPDATE_DISABLED
                        else VersionStatus.LOWER_THAN_LATEST_APP_VERSION

                    else -> VersionStatus.UNKNOWN
                }

                // For both update states, the Boolean passed along equals isInAppUpdateEnabled, so
                // the disabled variants differ only in that flag.
                updateState(
                    when (status) {
                        VersionStatus.MAINTENANCE -> VersionCheckState.Error(
                            message = version.maintenanceMessage
                        )

                        VersionStatus.LOWER_THAN_MIN_ALLOWED_OS -> VersionCheckState.OsVersionNotSupported

                        VersionStatus.LOWER_THAN_MIN_APP_VERSION ->
                            VersionCheckState.UpdateRequired(version.downloadURL, true)

                        VersionStatus.LOWER_THAN_MIN_APP_VERSION_IN_APP_UPDATE_DISABLED ->
                            VersionCheckState.UpdateRequired(version.downloadURL, false)

                        VersionStatus.LOWER_THAN_LATEST_APP_VERSION ->
                            VersionCheckState.OptionalUpdate(version.downloadURL, true)

                        VersionStatus.LOWER_THAN_LATEST_APP_VERSION_IN_APP_UPDATE_DISABLED ->
                            VersionCheckState.OptionalUpdate(version.downloadURL, false)

                        VersionStatus.UNKNOWN -> VersionCheckState.VersionChecked
                    }
                )
            } else {
                // If remote config cannot be fetched, no version status is produced and the
                // state-agnostic config type is reported instead.
                updateState(
                    VersionCheckState.ConfigReceived(ConfigType.STATE_AGNOSTIC)
                )
            }
        }
    }

    /**
     * silent bypasses both guards. After a completed check, checkVersion(false) does nothing,
     * while checkVersion(true) cancels the old collection and starts a new one.
     */
    fun checkVersion(silent: Boolean) {
        if ((!versionCheckDone && !checkingVersion) || silent) {
            checkingVersion = true
            Logger.debugMessage("Loading remote version file...")
            cdnUrlsJob?.cancel()
            cdnUrlsJob = viewModelScope.launch {
                updateState(VersionCheckState.Unavailable)
                // Keeps collecting until a later call replaces it or the view model scope ends.
                firebaseCdnUrlProvider.getCdnUrls().collect { value: FirebaseCdnUrls ->
                    Logger.debugMessage("Firebase FirebaseCdnUrls: $value")

                    // Invalid URL sets are skipped. Each valid emission re-runs the whole version
                    // check against the rebuilt Retrofit setup.
                    if (value.isValid()) {
                        retrofitProvider.reinitRetrofit()
                        handleVersionCheck()
                    }
                }
            }
        }
    }

    /**
     * Compares the currently selected state with the key saved under previous_geo_state_selected.
     * It stores the new key only when the two differ, so the next run sees this run's selection as
     * the previous one.
     */
    fun fetchRemoteConfigForChosenState() {
        viewModelScope.launch {
            updateState(VersionCheckState.Unavailable)
            val selectedState = geoStateStorageManager.getSelectedGeoState()
            val previousSavedStateValue: String? =
                geoStateStorageManager.storage.get("previous_geo_state_selected")
            val previousSelectedState = GeoState.fromValue(previousSavedStateValue)
            val isStateChanged: Boolean = selectedState.key != previousSelectedState.key

            Logger.debugMessage("STARTUP_DBG, fetchRemoteConfigForChosenState isStateChanged: $isStateChanged")
            Logger.debugMessage("STARTUP_DBG, fetchRemoteConfigForChosenState selectedState.value: ${selectedState.key}")
            Logger.debugMessage("STARTUP_DBG, fetchRemoteConfigForChosenState previousSelectedState.value: ${previousSelectedState.key}")

            if (isStateChanged) geoStateStorageManager.storage.put(
                "previous_geo_state_selected", selectedState.key)

            // Derived from the previous state read before the put above, not from the newly
            // selected state.
            val isGeoStateSelected: Boolean = previousSelectedState != GeoState.NotSupported
            // If selectState returns true, the launcher is Ready; if it returns false, the
            // state-specific config type is reported.
            updateState(
                if (stateConfigurationManager.selectState(
                        this,
                        selectedState,
                        isStateChanged,
                        isGeoStateSelected
                    )
                ) VersionCheckState.Ready
                else VersionCheckState.ConfigReceived(ConfigType.STATE_SPECIFIC)
            )
        }
    }

    /**
     * Performs the same remote fetch as the in-app-update path but skips every version comparison,
     * so success maps straight to VersionChecked.
     */
    fun fetchRemoteConfigs() {
        viewModelScope.launch {
            updateState(VersionCheckState.Unavailable)

            if (configManager.fetchRemoteData(this) == true) {
                updateState(VersionCheckState.VersionChecked)
            } else {
                updateState(VersionCheckState.ConfigReceived(ConfigType.STATE_AGNOSTIC))
            }
        }
    }

    /**
     * Installs the geofencing listener that forwards results into locationResult. Setting value
     * rather than posting requires the listener to be invoked on the main thread.
     */
    fun init() {
        geofencingManager.listener = {
            Logger.errorMessage("We have a result $it")
            locationResult.value = it
        }
    }

    /**
     * Every call marks the check as done and not running, including interim Unavailable updates.
     */
    private fun updateState(state: VersionCheckState) {
        versionCheckState.value = state
        checkingVersion = false
        versionCheckDone = true
    }

    /**
     * Missing coordinates are reported directly as a LocationError failure. Otherwise the point
     * goes to geofencingManager, and its listener from init is the shown path for those results to
     * reach locationResult.
     */
    fun startLocationVerification() {
        viewModelScope.launch {
            val coordinatesResult = deviceGPSCoordinatesProvider.getDeviceCoordinates()
            if (coordinatesResult?.point == null) {
                locationResult.value =
                    LocationResult.Failure(LocationErrorType.LocationError)
            } else {
                // Repeats the null check to obtain a non-null point for the call below.
                val coordinates = coordinatesResult.point ?: return@launch
                Logger.errorMessage("Current coordinated is $coordinates")
                // Link groups are rebuilt on each verification rather than cached.
                val linkGroups = countryCoordinatesProvider.buildLinkGroups()
                geofencingManager.onLocationResult(
                    linkGroups,
                    coordinates,
                    coordinatesResult
                )
            }
        }
    }
}
