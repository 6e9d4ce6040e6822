package config

import java.util.Locale

/**
 * The app's configuration as the casino reads it: feature switches, names, links and locale.
 */
interface CasinoConfigApi {
    fun isFeatureAEnabled(): Boolean

    fun isFeatureBEnabled(): Boolean

    fun isFeatureCEnabled(): Boolean

    fun isFeatureEEnabled(): Boolean

    fun isFeatureFEnabled(): Boolean

    fun isFeatureGEnabled(): Boolean

    fun isFeatureHEnabled(): Boolean

    fun isFeatureIEnabled(): Boolean

    fun isFeatureJEnabled(): Boolean

    fun isFeatureKEnabled(): Boolean

    fun isFeatureLEnabled(): Boolean

    fun isFeatureMEnabled(): Boolean

    fun isFeatureOEnabled(): Boolean

    fun isFeaturePEnabled(): Boolean

    fun isFeatureQEnabled(): Boolean

    fun isFeatureREnabled(): Boolean

    fun isFeatureSEnabled(): Boolean

    fun isFeatureTEnabled(): Boolean

    fun environmentName(): String

    fun appConfigurationName(): String

    fun links(): Map<String, String>?

    fun languageTag(): String

    fun appLanguageId(): String

    fun locale(): Locale
}
