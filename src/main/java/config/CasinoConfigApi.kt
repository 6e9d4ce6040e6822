package config

import java.util.Locale

/**
 * The app's configuration as the casino reads it: feature switches, the app's name, the site and locale.
 */
interface CasinoConfigApi {
    fun appConfigurationName(): String

    fun locale(): Locale

    /** Lobby sections and categories are not kept in the lobby cache. */
    fun isLobbyCacheDisabled(): Boolean

    /** The lobby is reloaded for the member when the login state changes. */
    fun isLobbyPersonalisationEnabled(): Boolean

    /** Game configs come from the personalised game config source. */
    fun isPersonalisedEnabled(): Boolean

    /** Games with web-component data (live bingo rooms) show as bingo tiles. */
    fun isWebComponentEnabled(): Boolean

    /** Search reads the remote search endpoint's results (cached) rather than the lobby's games. */
    fun isRemoteSearchEnabled(): Boolean

    /** DFG games in progress show their weekly progress image. */
    fun isProgressiveDfgEnabled(): Boolean

    /** Logged-out members see only the games that have a logged-out image (FeatureGate.canShow). */
    fun getMaintenanceModeEnabled(): Boolean

    /** The site's id in the game provider's lobby. */
    fun siteId(): String

    /** The age a member must be verified to have, as the config gives it. */
    fun minimumVerifiedAge(): String

    /** A member who continues past an expired session limit is logged out. */
    fun isSessionLimitLogoutForced(): Boolean

    /** The jackpot sections (Blueprint, Red Tiger) show in their new design. */
    fun isNewJackpotGamesDesign(): Boolean

    /** FeatureFlagSupplier.isHidden: hides a part of the game info; which one, nothing in the tree says. */
    fun isFeatureEnabled(): Boolean

    /** The game info shows the responsible-gaming logo (FeatureFlagSupplier.isRgLogoEnabled). */
    fun isExtraFeatureEnabled(): Boolean

    /** The in-game bar shows Home in place of the in-game navigation button. */
    fun isNavigationHidden(): Boolean

    /** The in-game bar shows the compliance logo button. */
    fun isComplianceLogoEnabled(): Boolean

    /** The in-game bar's community button is wanted. */
    fun shouldShowCommunityButton(): Boolean

    /** The in-game bar shows the game history button. */
    fun isGameHistoryEnabled(): Boolean

    /** The lobby shows the last played game bar. */
    fun isEnabled(): Boolean
}
