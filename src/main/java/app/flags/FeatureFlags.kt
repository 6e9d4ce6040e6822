/*
 * Answers remote feature-flag queries by turning each RemoteFeatureConfigurationProvider method
 * into one lookup against a configuration taken from the Sdk. Most flags read the app
 * configuration from loadAppConfig. A few read the core configuration, the core offline
 * configuration, the account features or the geolocation configuration instead. Each call fetches
 * its configuration again and passes one feature key to isFeatureEnabled, so the class keeps no
 * state of its own and its methods need no call order.
 */
package app.flags

import app.common.model.RemoteFeatureConfigurationProvider
import app.features2.FeatureFlags.loadAppConfig
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.core.offline.getCoreOfflineConfig
import sdk.Sdk
import geolocation.geoLocationConfig
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import account.features.accountFeatures
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.features.account.config.AccountFeatures

/**
 * Holds only the Sdk, and no method stores a result, so every query goes back to the Sdk.
 */
internal class FeatureFlags(
    private val sdk: Sdk,
) : RemoteFeatureConfigurationProvider {
    override fun isCasinoInGameNav(): Boolean {
        // The key type must match the configuration it is checked against: AppFeatures keys go
        // with loadAppConfig, as in most methods below.
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_IN_GAME_NAV)
    }

    override fun isCasinoInGameComplianceButton(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_IN_GAME_COMPLIANCE_BUTTON)
    }

    override fun isCasinoInGameOperatorBar(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_IN_GAME_OPERATOR_BAR)
    }

    override fun isCasino(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO)
    }

    override fun isShowGameInfoRgLogo(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SHOW_GAME_INFO_RG_LOGO)
    }

    override fun isCasinoInGameHistoryButton(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_IN_GAME_HISTORY_BUTTON)
    }

    override fun isCasinoRulesOnGameInfo(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_RULES_ON_GAME_INFO)
    }

    override fun isSessionLimitForcedLogout(): Boolean {
        // Reads the core configuration, not the app one, so it takes a CoreFeatures key;
        // isRemoteConfigurableSearch and isLastPlayedGameBar do the same.
        return sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.SESSION_LIMIT_FORCED_LOGOUT)
    }

    override fun isLobbyPersonalisation(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.LOBBY_PERSONALISATION)
    }

    override fun isAutoScrollAnimation(): Boolean {
        // Uses the core offline configuration and a CoreOfflineFeatures key, and is the only flag
        // in this class that does.
        return sdk.getCoreOfflineConfig().isFeatureEnabled(CoreOfflineFeatures.AUTO_SCROLL_ANIMATION)
    }

    override fun isNewJackpotGamesDesign(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.NEW_JACKPOT_GAMES_DESIGN)
    }

    override fun isCasinoLoggedOutCompliance(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_LOGGED_OUT_COMPLIANCE)
    }

    override fun isRemoteConfigurableSearch(): Boolean {
        return sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.REMOTE_CONFIGURABLE_SEARCH)
    }

    override fun isSixtyMinutesDalnoRio(): Boolean {
        // The method name stands as is; the key it checks is SIXTY_MINUTES_SESSION_REMINDER in
        // AppFeatures.
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SIXTY_MINUTES_SESSION_REMINDER)
    }

    override fun isCasinoComplianceMenuItem(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_COMPLIANCE_MENU_ITEM)
    }

    override fun isBingoGames(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.BINGO_GAMES)
    }

    override fun isLastPlayedGameBar(): Boolean {
        return sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.LAST_PLAYED_GAME_BAR)
    }

    override fun isSlotLimitEnabled(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SLOT_LIMIT_ENABLED)
    }

    override fun isLegendaryJackpots(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.LEGENDARY_JACKPOTS)
    }

    override fun isCasinoDfg(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.CASINO_DFG)
    }

    override fun isOtpSetupRequired(): Boolean {
        // accountFeatures is read as a property of the Sdk rather than fetched through a call, and
        // it is checked with an AccountFeatures key.
        return sdk.accountFeatures.isFeatureEnabled(AccountFeatures.OTP_SETUP_REQUIRED)
    }

    override fun isNativeRegistration(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.NATIVE_REGISTRATION)
    }

    override fun isSessionRemindersRealityCheckSessions(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SESSION_REMINDER_REALITY_CHECK_SESSIONS)
    }

    override fun isVault(): Boolean {
        return sdk.loadAppConfig().isFeatureEnabled(AppFeatures.VAULT)
    }

    /**
     * Read from the geolocation feature set.
     */
    override fun isGeoFencingEnabled(): Boolean {
        return sdk.geoLocationConfig().isFeatureEnabled(GeoLocationFeatures.GEO_FENCING)
    }
}
