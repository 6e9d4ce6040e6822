/*
 * Answers app configuration questions from three sources: string resources read through the
 * context, build constants, and feature flags looked up through the SDK. Flag checks load the app
 * config or the core offline config anew on each call, so they reflect whatever the SDK holds at
 * that moment. Logo and logo-description choices pick the white or black variant by a
 * case-insensitive match against "white". Version info comes from the package manager, with a
 * fixed fallback when the package cannot be found.
 */
package app.flags

import android.content.Context
import android.content.pm.PackageManager
import app.common.model.AppConfigurationProvider
import app.common.model.HelpText
import app.common.model.NameCode
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import androidx.core.content.pm.PackageInfoCompat as PackageVersionCompat
import app.features2.FeatureFlags
import app.features.isFeatureEnabled
import logging.Logger
import app.core.offline.getCoreOfflineConfig
import app.android.getPackageInfoCompat
import sdk.Sdk
import preferences.VerticalTypeSource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.BuildConfig
import java.util.Locale

class AppConfigurationImpl(
    private val verticalPreferenceProvider: VerticalTypeSource,
    private val context: Context,
    private val sdk: Sdk,
) : AppConfigurationProvider {

    // The build type is fixed when the app is built.
    override fun isRelease(): Boolean {
        // Compares the generated build constant to "release" exactly, so a type with another
        // spelling or case counts as not release.
        return BuildConfig.BUILD_TYPE == "release"
    }

    /**
     * Builds a new HelpText and re-reads all five strings from resources on every access.
     */
    override val appStrings: HelpText
        get() = HelpText(
            body = context.getString(R.string.help_treasure),
            title = context.getString(R.string.help_text_treasure),
            continueToGames = context.getString(R.string.gateway_monkey),
            faq = context.getString(R.string.responsible_gambling_treasure),
            faqPath = context.getString(R.string.gamcare_imrigates),
        )
    /**
     * Loads the app config through the SDK on each read; nothing is cached here.
     */
    override val isCasinoEnabled: Boolean
        get() = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.CASINO)

    override fun hasVerticalPreference(): Boolean {
        // A null vertical means no preference has been stored.
        return verticalPreferenceProvider.getVertical() != null
    }

    override fun getPrimaryLabel(): String {
        return context.getString(R.string.app_primary_label)
    }

    override fun getBuildType(): BuildType {
        // Release is tested first, so a release build reports RELEASE even if the RC check were
        // true; any build matching neither falls to DEBUG.
        return when {
            isRelease() -> BuildType.RELEASE
            isRcBuild() -> BuildType.RC
            else -> BuildType.DEBUG
        }
    }

    override fun getSupportLabel(): String {
        return context.getString(R.string.app_support_label)
    }

    override fun getHelpText(): String {
        return context.getString(R.string.app_help_text)
    }

    /**
     * Only WHITE selects the white logo; every other color gets the black one.
     */
    override fun logoPath(color: ProductLogoColor): String {
        return if (color == ProductLogoColor.WHITE) {
            context.getString(R.string.app_brand_name_logo_white)
        } else {
            context.getString(R.string.app_brand_name_logo_black)
        }
    }

    /**
     * Delegates to getLogoName, so the default path follows the brand-name string rather than a
     * color argument.
     */
    override fun defaultLogoPath(): String = getLogoName()

    override fun getLogoName(): String {
        // Lowercases both sides in the root locale, so a brand name of "White" or "WHITE" selects
        // the white logo, while "black" or anything else selects the black one.
        return if (context.getString(R.string.app_brand_name).lowercase(Locale.ROOT) == "WHITE".lowercase(Locale.ROOT)) {
            context.getString(R.string.app_brand_name_logo_white)
        } else {
            context.getString(R.string.app_brand_name_logo_black)
        }
    }

    override fun getAppVersion(): NameCode {
        // The long version code is narrowed with toInt, which keeps only its low 32 bits.
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfoCompat(context.packageName, 0)
            NameCode(packageInfo.versionName, PackageVersionCompat.getLongVersionCode(packageInfo).toInt())
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            NameCode("13.11.0", 8121)
        }
    }

    override fun getLoginLabel(): String {
        return context.getString(R.string.app_login_label)
    }

    // The build type is fixed when the app is built.
    override fun isRcBuild(): Boolean {
        return "release" == ""
    }

    override fun getAppLabel(): String {
        // Resolves the label through the package manager, so a label given as a resource follows
        // the current configuration.
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    override fun getLogoDescription(productLogoColor: ProductLogoColor?): String {
        // A given color's enum name takes precedence over the brand-name resource; for example
        // WHITE yields the white description, and null with a brand name of "White" does too.
        val brandName = productLogoColor?.name ?: context.getString(R.string.app_brand_name)
        return if (brandName.lowercase(Locale.ROOT) == "WHITE".lowercase(Locale.ROOT)) {
            context.getString(R.string.white_logo_description)
        } else {
            context.getString(R.string.black_logo_description)
        }
    }

    override fun getFooterText(): String {
        return context.getString(R.string.app_footer_text)
    }

    override fun getSecondaryLabel(): String {
        return context.getString(R.string.app_secondary_label)
    }

    /**
     * Reads from the core offline config, unlike the other flags here, which read the app config.
     */
    override val isVerticalSwitchPromptSuppressed: Boolean
        get() = isFeatureEnabled(
            sdk.getCoreOfflineConfig(),
            CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING,
        )

    override val isSportsTabEnabled: Boolean
        get() = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.SPORTS_TAB)

    override fun isNavigationEnabled(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.NAVIGATION)

    override fun isPartnerAppEnabled(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.PARTNER_APP)

    override fun isLoggedInRequired(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.LOGIN_REQUIRED)

    override fun isBlocked(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.BLOCKED)

    override fun isGeofencingConfigured(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.GEOFENCING)

    override fun isGeofenceValidated(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.GEOFENCE_VALIDATED)

    override fun hasGeofenceError(): Boolean = isFeatureEnabled(with(FeatureFlags) { sdk.loadAppConfig() }, AppFeatures.GEOFENCE_ERROR)
}
