/*
 * Drives the state-selection flow: it works out which configured state the device is in, or lets
 * the user pick one, and sends the results to the screen. Screen states go out on screenEvents and
 * navigation on uiEffects, and every emission runs in a coroutine in viewModelScope. initWith must
 * run before any call that builds a selection or confirming event, because those read the lateinit
 * parent screen. getCurrentState turns GPS coordinates into a GeoState and falls back to the
 * selection list when permission, coordinates or configured support is missing. onStateSelected
 * either sends a partner-app state to a download screen or saves a regular state and then
 * publishes it or navigates.
 */
package com.velnedex.ballybet.features.geolocation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.PartnerAppStateInfo
import app.config2.StateInfo
import app.common.model.AppConfigurationProvider
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation.models.StateSupportType
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import app.config.ConfigRepository
import config.ConfigRepositoryImpl
import config.GeoStateRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import login.ObserveLoggedInStatusUseCase
import stateconfirming.StateConfirmingModel
import location.permission.GeolocationUrlHolder
import app.stateselection.NavigationCommand
import app.stateselection.StateInfoEntity
import app.stateselection.StateSelectionStatus
import app.stateselection.StateSelectionStatus.StateConfirming
import app.stateselection.StateSelectionStatus.StateSelection
import app.stateselection.StateSelectionUIState
import app.stateselection.StatesInfo

class StateConfirmingViewModel(
    private val deviceGPSCoordinatesProvider: DeviceGPSCoordinatesProvider,
    private val geoStateFencingManager: ConfigRepositoryImpl,
    private val geoStateStorageManager: GeoStateRepositoryImpl,
    private val observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    val appConfigurationManager: ConfigRepository,
    private val stateChangeObservable: StateChangeObservable,
    private val configurationProvider: AppConfigurationProvider,
    private val listOfStatesProvider: GeolocationUrlHolder,
) : ViewModel(), StateConfirmingModel {

    /**
     * Neither flow has replay, so events emitted before anything collects are dropped and emit
     * suspends until collectors receive them. The state selector activity collects both.
     */
    internal val screenEvents = MutableSharedFlow<StateSelectionStatus>()
    internal val uiEffects = MutableSharedFlow<NavigationCommand>()

    /**
     * Mirrors the latest value from the login collector started in init, and stays false until
     * that collector's first emission. onStateSelected also resets it to false, but the next
     * emission overwrites it.
     */
    private var loggedIn = false

    /**
     * Set only by initWith. If buildSelectionState, showConfirmingScreen or the confirming branch
     * of getCurrentState runs first, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var screenStateSelectorParentScreen: StateSelectorParentScreen

    /**
     * Only getCurrentState replaces this, and only when it finds a configured state. Calling
     * showConfirmingScreen before that emits NotSupported.
     */
    private var currentGeoState: GeoState = GeoState.NotSupported

    /**
     * Read from the user profile on first access and then cached for the life of the ViewModel, so
     * later profile changes are not picked up.
     */
    private val stateList: List<StateInfo> by lazy {
        appConfigurationManager.getUserProfile().states
    }

    /**
     * A null list means no partner entries are added to the selection list.
     */
    private val partnerAppStatesList: List<PartnerAppStateInfo>? by lazy {
        appConfigurationManager.getUserProfile().partnerAppStates
    }

    init {
        viewModelScope.launch {
            observeLoggedInStatusUserCase.value.collect {
                loggedIn = it
            }
        }
    }

    /**
     * Create a combined list of states, that includes both regular and partner app states
     */
    internal fun buildSelectionState(
        userSelectedState: Boolean,
        regularState: GeoState?
    ): StateSelection {
        // An explicit state always wins. The stored selection is used only when regularState is
        // null, as in the side-menu path of initWith.
        val geolocationStateSelected = regularState ?: geoStateStorageManager.getSelectedGeoState()
        val statesList = stateList
        val partnerStatesList = partnerAppStatesList

        // Regular states come first and partner states follow, each in configured order. Entries
        // with the same name are not merged.
        val combinedSupportedStates = buildList {
            statesList.forEach { stateInfo ->
                add(
                    StateInfoEntity(
                        stateInfo.name,
                        stateInfo.supportedVerticals ?: emptyList(),
                        StateSupportType.DEFAULT,
                        // For a regular state, the url won't be used, hence set it as null.
                        configPath = null
                    )
                )
            }

            // A partner entry gets a configPath only when it has an androidConfigPath; otherwise
            // configPath is null.
            partnerStatesList?.forEach { partnerState ->
                add(
                    StateInfoEntity(
                        name = partnerState.name,
                        supportedVerticals = partnerState.supportedVerticals ?: emptyList(),
                        supportType = StateSupportType.PARTNER_APP_STATE,
                        configPath = partnerState.androidConfigPath?.let { listOfStatesProvider.geolocationUrlUtil.buildGeolocationUrl(it) }
                    )
                )
            }
        }

        return StateSelection(
            input = StateSelectionUIState(
                isStandAlone = userSelectedState,
                statesInfo = StatesInfo(
                    userState = geolocationStateSelected,
                    stateList = combinedSupportedStates,
                ),
                isUserLoggedIn = loggedIn,
                screenStateSelectorParentScreen = screenStateSelectorParentScreen
            )
        )
    }

    fun getCurrentState() {
        viewModelScope.launch {
            // Coordinates are requested even when permission is denied. Both results must be
            // present before any region lookup happens.
            val hasGeoLocationPermission = deviceGPSCoordinatesProvider.checkGeoLocationPermissions()
            val deviceCoordinates = deviceGPSCoordinatesProvider.getDeviceCoordinates()
            val point = deviceCoordinates?.point
            if (hasGeoLocationPermission && point != null) {
                val state = geoStateFencingManager.getRegionForGeoPoint(point)
                // A geofenced region counts only if its key matches the name of a state in
                // stateList.
                val stateSupported = stateList.firstOrNull { it.name == state.key }

                // For example, if the geofence returns a region whose key is missing from
                // stateList, the user gets the selection list with NotSupported as userState
                // instead of the stored state.
                if (state == GeoState.NotSupported || stateSupported == null) {
                    showSelectionScreen(true, GeoState.NotSupported)
                } else {
                    // Kept so that showConfirmingScreen can emit the confirming screen again
                    // later.
                    currentGeoState = state
                    emitScreenEvent(StateConfirming(state, screenStateSelectorParentScreen))
                }
            } else {
                showSelectionScreen(true, GeoState.NotSupported)
            }
        }
    }

    fun initWith(stateSelectorParentScreen: StateSelectorParentScreen) {
        this.screenStateSelectorParentScreen = stateSelectorParentScreen
        viewModelScope.launch {
            // From the side menu the list opens at once, marked standalone and showing the stored
            // state. Every other parent screen starts idle.
            if (screenStateSelectorParentScreen == StateSelectorParentScreen.SIDE_MENU) {
                emitScreenEvent(buildSelectionState(true, null))
            } else {
                emitScreenEvent(StateSelectionStatus.StateIdle)
            }
        }
    }

    fun showConfirmingScreen() {
        viewModelScope.launch {
            emitScreenEvent(StateConfirming(currentGeoState, screenStateSelectorParentScreen))
        }
    }

    private suspend fun emitScreenEvent(event: StateSelectionStatus) {
        screenEvents.emit(event)
    }

    /**
     * Launches its own coroutine so non-suspending callers can use it. The emit inside still waits
     * until a collector receives the command.
     */
    private fun emitUIEffect(uiEffect: NavigationCommand) {
        viewModelScope.launch {
            uiEffects.emit(uiEffect)
        }
    }

    /**
     * Invoked when a state is selected by the User
     */
    override fun onStateSelected(state: GeoState, listedState: StateInfoEntity?) {
        viewModelScope.launch {
            // A partner-app state ends here: nothing is saved or published.
            if (listedState?.supportType == StateSupportType.PARTNER_APP_STATE) {
                // A missing configPath becomes an empty string.
                emitUIEffect(NavigationCommand.NavigateToDownloadPartnerApp(listedState?.configPath ?: ""))
            } else {
                if (loggedIn) {
                    loggedIn = false
                }
                geoStateStorageManager.saveSelectedState(state)
                // The stored state is read back after saving, and only its abbreviation is used
                // for navigation.
                val geolocationState = geoStateStorageManager.getSelectedGeoState()
                // Publishes unless navigation and partner app are both enabled, and always
                // publishes when login is required or the app is blocked. For example, with
                // navigation and partner app both true and the other two false, the value is
                // false, so the code navigates instead. The infix or does not short-circuit, so
                // all four checks are always called.
                val shouldPublishEvent = !(configurationProvider.isNavigationEnabled() && configurationProvider.isPartnerAppEnabled()) or
                        configurationProvider.isLoggedInRequired() or configurationProvider.isBlocked()
                if (shouldPublishEvent) {
                    stateChangeObservable.publishState(state)
                } else {
                    emitUIEffect(NavigationCommand.NavigateToGalroZa(geolocationState.abbreviation))
                }
            }
        }
    }

    /**
     * Shows the state selection screen
     */
    override fun showSelectionScreen(usingGeolocation: Boolean, geoState: GeoState) {
        // The given geoState becomes userState in place of the stored selection.
        viewModelScope.launch {
            emitScreenEvent(
                buildSelectionState(usingGeolocation, geoState)
            )
        }
    }
}
