package app.sdk

import android.content.Context
import app.config5.SessionApi
import app.network2.ApiService
import app.xmpp4.XmppActionsApi
import config.CasinoConfigApi
import web.cookies.CookiesApi
import currency.CurrencyApi
import app.device.DeviceInfoApi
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
import app.config.provider.CasinoUrlApi
import font.FontNameProvider
import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider

/**
 * SdkServices - Centralized container for all SDK services and APIs.
 *
 * Groups the services in one object, so they can be passed around together
 * instead of one by one.
 */
class SdkServices(
    val networkApi: ApiService,
    val externalScreenNavigationApi: ExternalScreenNavigationApi,
    val sessionApi: SessionApi,
    val storageApi: StorageApi,
    val securityApi: SecurityApi,
    val deviceInfoApi: DeviceInfoApi,
    val xmppActionsApi: XmppActionsApi,
    val applicationContext: Context,
    val urlApi: CasinoUrlApi,
    val headersApi: HeadersApi,
    val cookiesApi: CookiesApi,
    val routingApi: RoutingApi,
    val configurationApi: CasinoConfigApi,
    val eventsApi: EventsApi,
    val uiComponentCompose: FooterComponentProvider,
    val trackingHandler: BehaviorTracker,
    val symeZoApi: BallyRewardsApi,
    val currencyApi: CurrencyApi,
    val ventureFontApi: FontNameProvider,
    val slotLimitMenuOptionsApi: SlotLimitMenuOptionsApi,
    val belneRioConfigurationApi: CasinoConfig,
    val casinoDalnoRioApi: CasinoSessionReminderApi,
    val remoteSearchConfigApi: RemoteSearchConfigApi
)
