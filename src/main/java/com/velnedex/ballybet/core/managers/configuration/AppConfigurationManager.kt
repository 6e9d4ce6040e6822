/*
 * Loads the app's remote configuration items over the network and keeps each parsed result in a
 * property that a ConfigRepository getter returns. fetchRemoteData handles the state-agnostic
 * items and syncRemoteData the state-specific ones. Each maps an item's configuration key to a
 * private CoroutineScope extension that wraps one fetch in async, so every fetch of a pass runs
 * concurrently in the caller's scope and is joined with awaitAll. Fetch code outside this class
 * writes results through the internal setters, and getConfig is the shared network path, turning
 * any non-success result into null. Most properties are lateinit, so their getters throw until a
 * value is assigned. Read each getter's body, not its name, to see which property it returns.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config.ConfigRepository
import app.config.StateConsumer
import com.velnedex.ballybet.core.managers.configuration.models.BallyGalvoLixConfiguration
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfigList
import com.velnedex.ballybet.core.managers.configuration.models.SportsBadgeAndGrowlConfig
import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.features.configuration.remote.StateAgnosticRemoteAppConfiguration
import com.velnedex.ballybet.features.configuration.remote.StateSpecificRemoteAppConfiguration
import com.velnedex.ballybet.features.network.configuration.NetworkFeatures
import com.velnedex.ballybet.features.network.retrofit.interceptor.CachingInterceptor
import app.config2.AdobeCampaignConfiguration
import app.config2.AdvancedBotProtectionConfiguration
import app.config2.CookieConsentConfiguration
import app.config2.CurrencyConfiguration
import app.config2.GeoLocationConfiguration
import app.config2.LinksConfiguration
import app.config2.SoldaVanMenuConfiguration
import app.config2.LocalisableConfiguration
import app.config2.ManageMyDetailsConfiguration
import app.config2.OtpConfiguration
import app.config2.PaymentsMicroAppConfiguration
import app.config2.RemoteSearchConfig
import app.config2.StateConfirmingConfiguration
import app.config2.StateList
import app.config2.VentureFontConfiguration
import app.config2.FeatureConfigurationResponse
import app.config2.GalroZaConfiguration
import app.config2.LobbyCacheConfig
import sdk.Sdk
import app.environment.EnvironmentProvider
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.footer.FooterConfig
import app.footer.FooterContentConfiguration
import geo.GeoStatePolygon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import network.NetworkResult
import app.query.NetworkClient
import app.query.getUrl
import app.config4.ConfigurationItem
import remoteconfigprovider.RemoteConfigurationProvider
import app.session.reminder.DalnoRioConfiguration
import app.config3.ResponseTrackingConfigRemote
import app.update.AppUpdateDependencies

/**
 * network and remoteConfigurationProvider are private: one performs the HTTP calls and the other
 * supplies the item lists. The internal dependencies can be read by module code that holds this
 * manager. sdk is also read here to decide which state-specific items are fetched.
 */
class AppConfigurationManager(
    internal val sdk: Sdk,
    private val network: NetworkClient,
    private val remoteConfigurationProvider: RemoteConfigurationProvider,
    internal val featureConfigurationManager: StateConsumer,
    internal val environmentProviderImpl: EnvironmentProvider,
    internal val versionManager: AppUpdateDependencies,
    internal val cachingInterceptor: CachingInterceptor
) : ConfigRepository {

    /**
     * Returns the lateinit cookieConsentContent, so calling it before a value is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun getFeatureFlags(): CookieConsentConfiguration = cookieConsentContent

    /**
     * syncRemoteData requests this item only when CoreFeatures.OTP is enabled, so with that flag
     * off getProfile throws unless something else assigns it.
     */
    lateinit var otpConfiguration: OtpConfiguration

    /**
     * Uses the property reference's isInitialized, so it never throws; callers can check it before
     * getSettings, which throws while adobeConfiguration is unassigned.
     */
    override fun isEnabled(): Boolean = ::adobeConfiguration.isInitialized

    override fun getSettings(): AdobeCampaignConfiguration = adobeConfiguration

    /**
     * Returns the nullable geolocationConfiguration, which starts as null, so this yields null
     * until it is assigned.
     */
    override fun getDeviceInfo(): AdvancedBotProtectionConfiguration? = geolocationConfiguration

    override fun getProfile(): OtpConfiguration = otpConfiguration

    override fun getLoyalty(): LocalisableConfiguration = localisableConfiguration

    /**
     * Null until assigned; the matching fetch is only started when PAYMENTS_MICROAPP_REMOTE_CONFIG
     * is enabled.
     */
    override fun getCurrentStatus(): PaymentsMicroAppConfiguration? = promotionsConfiguration

    override fun getOffers(): ManageMyDetailsConfiguration = manageMyDetailsConfiguration

    override fun getGalvoLixConfig(): BallyGalvoLixConfiguration = ballyRewardConfiguration

    override fun getXmppConfig(): XmppMessagesConfiguration = xmppMessagesConfiguration

    override fun getWallet(): LinksConfiguration = linksConfiguration

    /**
     * Inside this class it is assigned only at the end of a fully successful syncRemoteData, from
     * the three footer properties.
     */
    override lateinit var configuration: FooterContentConfiguration

    override fun getSession(): VentureFontConfiguration = ventureFont

    override fun getSessionData(): GalroZaConfiguration = galroZaConfiguration

    override fun getUserProfile(): StateList = stateListConfiguration

    /**
     * Returns currencyConfiguration, which setLanguage can replace at any time.
     */
    override fun getLocaleState(): CurrencyConfiguration = currencyConfiguration

    /**
     * Starts one async job per recognised state-agnostic item; a key not listed here maps to null
     * and is dropped by filterNotNull. For example, items GEOLOCATION_CONFIG, STATE_LIST and one
     * unlisted key give two jobs. Each job starts while map runs, so all fetches proceed in
     * parallel before any is awaited.
     */
    override suspend fun fetchRemoteData(scope: CoroutineScope): Boolean {
        val activeJobs = remoteConfigurationProvider.getAgnosticConfigurations().map {
            when (it.configurationKey) {
                StateAgnosticRemoteAppConfiguration.GEOLOCATION_CONFIG -> {
                    scope.isGeolocationConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.STATE_LIST -> {
                    scope.isStateListFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.FEATURE_CONFIG -> {
                    scope.isFeatureConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.STATE_CONFIRMING_CONFIG -> {
                    scope.isStateConfirmingConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.VERTICAL_SELECTION_CONFIG -> {
                    scope.isGalroZaConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.CURRENCY_CONFIG -> {
                    scope.isDefaultCurrencyConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.STATES_POLYGON -> {
                    scope.isStatesPolygonConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.VENTURE_FONT -> {
                    scope.isFontConfigFetchedAsync(it)
                }
                StateAgnosticRemoteAppConfiguration.AVAILABLE_CURRENCIES -> {
                    scope.isAvailableCurrenciesConfigurationFetchedAsync(it)
                }
                else -> null
            }
        }.filterNotNull()

        // On an empty list all returns true. A job returning false makes the result false once
        // every job finishes, while a job throwing makes awaitAll throw as soon as it fails.
        return activeJobs.awaitAll().all { it }
    }

    /**
     * Picks the first available currency whose currencyIso equals the argument, else falls back to
     * localeState. With available USD and EUR entries, "EUR" selects the EUR entry and "GBP"
     * selects localeState. availableCurrencies must already be assigned or this throws.
     */
    override fun setLanguage(currencyIso: String) {
        currencyConfiguration = availableCurrencies.firstOrNull { it.currencyIso == currencyIso }
            ?: localeState
    }

    override fun getResources(): SoldaVanMenuConfiguration = soldaVanMenuConfiguration

    override fun getBadges(): ResponseTrackingConfigRemote = trackingConfiguration

    override fun getNotifications(): RemoteSearchConfig = remoteSearchConfig

    override fun getBadgeState(): GeoLocationConfiguration? = legalConfiguration

    /**
     * Backed by a lateinit property whose fetch runs only when NATIVE_SESSION_REMINDER is enabled,
     * so with that flag off this throws unless it is assigned elsewhere.
     */
    override fun getSyncState(): DalnoRioConfiguration = dalnoRioConfiguration
    /**
     * Null until assigned; fetched only when MFE_UNIFIED_FRAMEWORK is enabled.
     */
    override fun getRemoteMfeConfig(): RemoteMfeConfigList? = remoteMfeConfigList

    override fun getPreferences(): StateConfirmingConfiguration = stateConfirmingConfiguration

    override fun getSportsBadgeConfig(): SportsBadgeAndGrowlConfig? = sportsBadgeAndGrowlConfig

    /**
     * Exposes extraConfiguration, which is null until assigned; fetchRemoteData requests it
     * through the STATES_POLYGON item.
     */
    override val statesPolygon: GeoStatePolygon?
        get() = extraConfiguration

    /**
     * Collects one or more jobs per state-specific item. Several keys are checked against a
     * feature flag when the item is reached, and a skipped item adds no job, so it cannot make the
     * result false. Example: FOOTER_CONFIG, TRACKING_CONFIG and OTP_CONFIG with OTP off give three
     * jobs: footer, tracking and adobe.
     */
    override suspend fun syncRemoteData(scope: CoroutineScope): Boolean {
        val activeJobs = mutableListOf<Deferred<Boolean>>()
        remoteConfigurationProvider.getSpecificConfigurations().forEach {
            when (it.configurationKey) {
                StateSpecificRemoteAppConfiguration.FOOTER_CONFIG -> {
                    activeJobs.add(scope.isFooterConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.LINKS_CONFIG -> {
                    activeJobs.add(scope.isFooterLinkConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.LOCALISABLE_CONFIG -> {
                    activeJobs.add(scope.isFooterLocalisableFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.COOKIE_CONSENT_CONFIG -> {
                    activeJobs.add(scope.isCookieConsentConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.OTP_CONFIG -> {
                    // The flag is read from the SDK's core config on every call, so toggling it
                    // changes what the next sync fetches.
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.OTP)) {
                        activeJobs.add(scope.isOTPConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.LITTLE_MAN_MENU_CONFIG -> {
                    activeJobs.add(scope.isSoldaVanMenuConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.MANAGE_MY_DETAILS_CONFIG -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.MANAGE_MY_DETAILS)) {
                        activeJobs.add(scope.isManageMyDetailsConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.BALLY_REWARD_CONFIG -> {
                    activeJobs.add(scope.isBallyRewardConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.XMPP_MESSAGES -> {
                    activeJobs.add(scope.isXmppMessagesFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.TRACKING_CONFIG -> {
                    // One TRACKING_CONFIG item feeds two concurrent jobs, tracking and adobe, both
                    // reading the same item.
                    activeJobs.add(scope.isTrackingConfigFetchedAsync(it))

                    activeJobs.add(scope.isAdobeConfigFetchedAsync(it))
                }
                StateSpecificRemoteAppConfiguration.ADVANCED_BOT_PROTECTION_CONFIG -> {
                    // This gate reads the SDK feature set named "network", not the core config
                    // used by the other gated keys.
                    val isAdvancedBotProtectionEnabled =
                        sdk.getFeatureSet("network").isFeatureEnabled(NetworkFeatures.ADVANCED_BOT_PROTECTION)
                    if (isAdvancedBotProtectionEnabled) {
                        activeJobs.add(scope.isAdvancedBotProtectionConfigurationFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.SESSION_REMINDER_CONFIG -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.NATIVE_SESSION_REMINDER)) {
                        activeJobs.add(scope.isDalnoRioConfFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.PAYMENTS_MICROAPP_CONFIG -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.PAYMENTS_MICROAPP_REMOTE_CONFIG)) {
                        activeJobs.add(scope.isPaymentsMicroAppConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.MFE_CONFIG -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.MFE_UNIFIED_FRAMEWORK)) {
                        activeJobs.add(scope.isRemoteMfeConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.SPORTS_VERTICAL_BADGE_AND_GROWL -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.SPORTS_VERTICAL_BADGE_AND_GROWL)) {
                        activeJobs.add(scope.isSportsBadgeAndGrowlConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.SEARCH_CONFIG -> {
                    if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.REMOTE_CONFIGURABLE_SEARCH)) {
                        activeJobs.add(scope.isRemoteSearchConfigFetchedAsync(it))
                    }
                }
                StateSpecificRemoteAppConfiguration.LOBBY_CACHE -> {
                    activeJobs.add(scope.isLobbyCacheConfigFetchedAsync(it))
                }
                else -> {}
            }
        }

        // As in fetchRemoteData, a false job yields false after all complete, while a thrown
        // exception surfaces from awaitAll.
        val isFetched = activeJobs.awaitAll().all { it }

        // On failure, configuration keeps its previous value, although properties written by the
        // jobs that succeeded stay updated.
        if (!isFetched) return false

        // All three footer properties must be assigned by now, in this pass or an earlier one;
        // otherwise reading them throws UninitializedPropertyAccessException.
        configuration = FooterContentConfiguration(
            footerConfig = footerConfigs,
            linksDict = footerLinksConfigs,
            localizableDict = footerLocalisableConfigs
        )

        return true
    }

    /* Endpoint calls */

    suspend fun <T> performNetworkRequest(
        url: String,
        clazz: Class<T>
    ): NetworkResult<out T> {
        // Hands the URL and target class to the network client and returns its result without
        // inspecting it.
        return network.getUrl(url, clazz).response
    }

    /**
     * Shared by the fetch code to request an item's URL and decode it into clazz.
     */
    internal suspend fun <T : Any> getConfig(item: ConfigurationItem, clazz: Class<T>): T? {
        val result = performNetworkRequest(
            url = item.url,
            clazz = clazz
        )
        // The safe cast keeps only a NetworkResult.Success; every other result becomes null, so
        // callers cannot tell one kind of failure from another.
        return (result as? NetworkResult.Success)?.data
    }

    /* endregion */

    /* Retrieved configurations */
    lateinit var availableCurrencies: List<CurrencyConfiguration>
        /**
         * Readable by anyone but assignable only within the module; setLanguage searches this
         * list.
         */
        internal set

    /**
     * Reassigned by setLanguage as well as by whatever code assigns it first.
     */
    lateinit var currencyConfiguration: CurrencyConfiguration
        internal set

    lateinit var ventureFont: VentureFontConfiguration
        internal set

    lateinit var stateConfirmingConfiguration: StateConfirmingConfiguration
        internal set

    lateinit var stateListConfiguration: StateList
        internal set

    /**
     * Nullable with a null default, and unlike its neighbours its setter is not restricted to the
     * module.
     */
    var geolocationConfiguration: AdvancedBotProtectionConfiguration? = null

    /**
     * Read through statesPolygon; null until assigned.
     */
    var extraConfiguration: GeoStatePolygon? = null
        internal set

    /**
     * isEnabled tests whether this has been assigned.
     */
    lateinit var adobeConfiguration: AdobeCampaignConfiguration
        internal set

    lateinit var cookieConsentContent: CookieConsentConfiguration
        internal set

    lateinit var soldaVanMenuConfiguration: SoldaVanMenuConfiguration
        internal set

    lateinit var manageMyDetailsConfiguration: ManageMyDetailsConfiguration
        internal set

    /**
     * Together with the two maps below, combined into configuration after a successful
     * syncRemoteData.
     */
    lateinit var footerConfigs: FooterConfig
        internal set

    lateinit var footerLinksConfigs: Map<String, String>
        internal set

    lateinit var footerLocalisableConfigs: Map<String, String>
        internal set

    lateinit var localisableConfiguration: LocalisableConfiguration
        internal set

    lateinit var linksConfiguration: LinksConfiguration
        internal set

    lateinit var dalnoRioConfiguration: DalnoRioConfiguration
        internal set

    /**
     * Returned by getCurrentStatus; stays null while PAYMENTS_MICROAPP_REMOTE_CONFIG is off unless
     * assigned elsewhere.
     */
    var promotionsConfiguration: PaymentsMicroAppConfiguration? = null
        internal set

    var remoteMfeConfigList: RemoteMfeConfigList? = null
        internal set

    /**
     * Returned by getSportsBadgeConfig; its fetch runs only when SPORTS_VERTICAL_BADGE_AND_GROWL
     * is enabled.
     */
    var sportsBadgeAndGrowlConfig: SportsBadgeAndGrowlConfig? = null
        internal set

    lateinit var ballyRewardConfiguration: BallyGalvoLixConfiguration
        internal set

    lateinit var xmppMessagesConfiguration: XmppMessagesConfiguration
        internal set

    lateinit var trackingConfiguration: ResponseTrackingConfigRemote
        internal set

    /**
     * Its fetch runs only when REMOTE_CONFIGURABLE_SEARCH is enabled, so getNotifications throws
     * with that flag off unless the value is assigned elsewhere.
     */
    lateinit var remoteSearchConfig: RemoteSearchConfig
        internal set

    /**
     * Returned by getBadgeState; null until assigned.
     */
    var legalConfiguration: GeoLocationConfiguration? = null
        internal set

    /**
     * Returned by getSessionData and requested through the VERTICAL_SELECTION_CONFIG item.
     */
    lateinit var galroZaConfiguration: GalroZaConfiguration
        internal set

    /* endregion */

    /* Configuration Async Jobs */

    private fun CoroutineScope.isFooterLinkConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // The explicit manager receiver makes this call resolve to the manager's own fetch
        // function rather than to this CoroutineScope extension, and async returns its Boolean as
        // a Deferred right away.
        this@AppConfigurationManager.isFooterLinkConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isFooterLocalisableFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isFooterLocalisableFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isFooterConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isFooterConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isOTPConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isOTPConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isDefaultCurrencyConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // Builds a fetch object from the manager and the item, then invokes it inside async; the
        // object writes its result back through the manager's internal setters.
        DefaultCurrencyConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isCookieConsentConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        CookieConsentConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isAvailableCurrenciesConfigurationFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        AvailableCurrenciesConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isStatesPolygonConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isStatesPolygonConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isFeatureConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        FeatureConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isSoldaVanMenuConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isSoldaVanMenuConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isManageMyDetailsConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isManageMyDetailsConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isGalroZaConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isGalroZaConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isStateListFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isStateListFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isXmppMessagesFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isXmppMessagesFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isTrackingConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // Runs alongside the adobe job below on the same item, and either one returning false
        // fails the sync.
        this@AppConfigurationManager.isTrackingConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isAdobeConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // Its success determines whether adobeConfiguration becomes initialised and so what
        // isEnabled reports.
        AdobeConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isBallyRewardConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        BallyRewardConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isGeolocationConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isGeolocationConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isAdvancedBotProtectionConfigurationFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // Started only when the SDK's network feature set enables advanced bot protection.
        AdvancedBotProtectionConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isStateConfirmingConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isStateConfirmingConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isFontConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        FontConfigFetchedAsync(this@AppConfigurationManager, configurationItem)()
    }

    private fun CoroutineScope.isDalnoRioConfFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isDalnoRioConfFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isPaymentsMicroAppConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isPaymentsMicroAppConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isSportsBadgeAndGrowlConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isSportsBadgeAndGrowlConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isRemoteMfeConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isRemoteMfeConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isRemoteSearchConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        this@AppConfigurationManager.isRemoteSearchConfigFetchedAsync(configurationItem)
    }

    private fun CoroutineScope.isLobbyCacheConfigFetchedAsync(
        configurationItem: ConfigurationItem
    ): Deferred<Boolean> = async {
        // Started for every LOBBY_CACHE item with no feature gate, and its Boolean counts toward
        // the syncRemoteData result like the others.
        this@AppConfigurationManager.isLobbyCacheConfigFetchedAsync(configurationItem)
    }

}
