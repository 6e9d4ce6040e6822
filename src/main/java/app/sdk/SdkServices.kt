package app.sdk

import android.content.Context
import app.config5.SessionApi
import app.network2.ApiService
import xmpp.XmppActionsApi
import configuration.CasinoConfigApi
import cookies.CookiesApi
import currency.CurrencyApi
import deviceinfo.DeviceInfoApi
import events.EventsApi
import headers.HeadersApi
import navigation.ExternalScreenNavigationApi
import rewards.BallyRewardsApi
import routing.RoutingApi
import search.RemoteSearchConfigApi
import security.SecurityApi
import reminder.CasinoSessionReminderApi
import slotlimit.SlotLimitMenuOptionsApi
import growl.CasinoConfig
import storage.StorageApi
import tracking.BehaviorTracker
import url.CasinoUrlApi
import font.FontNameProvider
import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider

/**
 * SdkServices - Centralized container for all SDK services and APIs.
 *
 * Groups the services in one object, so they can be passed around together
 * instead of one by one.
 */
internal class SdkServices(
    val networkAPI: ApiService,
    val externalScreenNavigationAPI: ExternalScreenNavigationApi,
    val sessionAPI: SessionApi,
    val storageAPI: StorageApi,
    val securityAPI: SecurityApi,
    val deviceInfoAPI: DeviceInfoApi,
    val xmppActionsAPI: XmppActionsApi,
    val applicationContext: Context,
    val urlAPI: CasinoUrlApi,
    val headersAPI: HeadersApi,
    val cookiesAPI: CookiesApi,
    val routingAPI: RoutingApi,
    val configurationAPI: CasinoConfigApi,
    val eventsAPI: EventsApi,
    val uiComponentCompose: FooterComponentProvider,
    val trackingHandler: BehaviorTracker,
    val symeZoApi: BallyRewardsApi,
    val currencyAPI: CurrencyApi,
    val ventureFontAPI: FontNameProvider,
    val slotLimitMenuOptionsApi: SlotLimitMenuOptionsApi,
    val belneRioConfigurationApi: CasinoConfig,
    val casinoDalnoRioAPI: CasinoSessionReminderApi,
    val remoteSearchConfigAPI: RemoteSearchConfigApi
)
