package app.common.model

import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor

/**
 * The app's build, brand texts and app-level switches.
 */
interface AppConfigurationProvider {
    fun isRelease(): Boolean

    val appStrings: HelpText

    val isCasinoEnabled: Boolean

    fun hasVerticalPreference(): Boolean

    fun getPrimaryLabel(): String

    fun getBuildType(): BuildType

    fun getSupportLabel(): String

    fun getHelpText(): String

    fun getLogoName(): String

    /** The logo's path for the given colour, under the environment's configuration folder. */
    fun logoPath(color: ProductLogoColor): String

    /** The brand's own logo's path ([getLogoName]). */
    fun defaultLogoPath(): String

    fun getAppVersion(): NameCode

    fun getLoginLabel(): String

    fun isRcBuild(): Boolean

    fun getAppLabel(): String

    fun getLogoDescription(productLogoColor: ProductLogoColor?): String

    fun getFooterText(): String

    fun getSecondaryLabel(): String

    val isVerticalSwitchPromptSuppressed: Boolean

    val isSportsTabEnabled: Boolean

    /** Whether a confirmed state may lead straight to the vertical selection. */
    fun isNavigationEnabled(): Boolean

    fun isPartnerAppEnabled(): Boolean

    fun isLoggedInRequired(): Boolean

    fun isBlocked(): Boolean

    /** Whether the app checks the device's location against the jurisdictions' geofences. */
    fun isGeofencingConfigured(): Boolean

    /** Whether the geofence check counts as passed, so it is not asked for again. */
    fun isGeofenceValidated(): Boolean

    /** Whether the geofence check counts as failed, so it is not asked for again. */
    fun hasGeofenceError(): Boolean
}
