package config

import app.common.model.AppConfigurationProvider
import app.common.model.RemoteFeatureConfigurationProvider
import app.environment.EnvironmentProvider
import java.util.Locale

/**
 * The casino's configuration: its switches are the app's remote feature flags, its site and locale the active
 * environment's, its name the app's label. Read on every call, so each answer follows the current config.
 */
class CasinoConfigApiImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val environmentProvider: EnvironmentProvider,
    private val featureFlags: RemoteFeatureConfigurationProvider,
) : CasinoConfigApi {

    override fun appConfigurationName(): String = appConfigurationProvider.getAppLabel()

    override fun locale(): Locale = environmentProvider.getActiveEnvironment().locale

    /** No flag or config in the tree turns the lobby cache off, so it stays on. */
    override fun isLobbyCacheDisabled(): Boolean = false

    override fun isLobbyPersonalisationEnabled(): Boolean = featureFlags.isLobbyPersonalisation()

    /** The personalised content follows lobby personalisation, the tree's one personalisation flag. */
    override fun isPersonalisedEnabled(): Boolean = featureFlags.isLobbyPersonalisation()

    /** The games with web-component data are the bingo games. */
    override fun isWebComponentEnabled(): Boolean = featureFlags.isBingoGames()

    override fun isRemoteSearchEnabled(): Boolean = featureFlags.isRemoteConfigurableSearch()

    override fun isProgressiveDfgEnabled(): Boolean = featureFlags.isCasinoDfg()

    /** The casino's logged-out compliance: hide from logged-out members the games without a logged-out image. */
    override fun getMaintenanceModeEnabled(): Boolean = featureFlags.isCasinoLoggedOutCompliance()

    /** The site is the active environment's venture. */
    override fun siteId(): String = environmentProvider.getActiveEnvironment().ventureId

    /** No config in the tree gives the verified age, so it is blank. */
    override fun minimumVerifiedAge(): String = ""

    override fun isSessionLimitLogoutForced(): Boolean = featureFlags.isSessionLimitForcedLogout()

    override fun isNewJackpotGamesDesign(): Boolean = featureFlags.isNewJackpotGamesDesign()

    /** No flag in the tree says what it hides (and no caller reads isHidden), so nothing is hidden. */
    override fun isFeatureEnabled(): Boolean = false

    override fun isExtraFeatureEnabled(): Boolean = featureFlags.isShowGameInfoRgLogo()

    override fun isNavigationHidden(): Boolean = !featureFlags.isCasinoInGameNav()

    override fun isComplianceLogoEnabled(): Boolean = featureFlags.isCasinoInGameComplianceButton()

    /** No flag in the tree names the community button, so it is not asked for. */
    override fun shouldShowCommunityButton(): Boolean = false

    override fun isGameHistoryEnabled(): Boolean = featureFlags.isCasinoInGameHistoryButton()

    override fun isEnabled(): Boolean = featureFlags.isLastPlayedGameBar()
}
