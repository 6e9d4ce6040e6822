package app.nav

import app.environment.EnvironmentProvider
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import com.velnedex.ballybet.core.managers.xmpp.XmppManager
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager
import com.velnedex.ballybet.libraries.session_reminder.data.SessionTimerManager
import contract.SessionReminderManagerExtendedContract
import currency.CurrencyApi
import flags.FlagStateSource
import network.NetworkRepository
import onboarding.OnBoardingRepository

/**
 * Holds the managers of the vertical view models and screens: currency, environment, session reminder
 * and timer, XMPP, geofencing, on-boarding, the network layer's reports and the end of session that a
 * geolocation result asks for.
 */
class VerticalManagerProvider internal constructor(
    val currencyManager: CurrencyApi,
    val configurationManager: EnvironmentProvider,
    val dalnoRioManager: SessionReminderManagerExtendedContract,
    internal val sessionTimerManager: SessionTimerManager,
    val xmppManager: XmppManager,
    val geoFencingTranslationManager: GeoFencingTranslationManager,
    val geoFencingStorage: GeoFencingStorage,
    val geoFencingCallback: GeoFencingChecker,
    val locationProvider: DeviceGPSCoordinatesProvider,
    val onBoardingManager: OnBoardingRepository,
    val onTimeOutProvider: FlagStateSource,
    val networkRepository: NetworkRepository,
    val endSessionResultHandler: EndSessionResultHandler,
)
