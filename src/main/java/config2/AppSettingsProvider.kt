/*
 * Implements CasinoConfigApi by forwarding each call to one of four injected providers or to an
 * Android string resource. It keeps no state of its own, so every value is read again at call
 * time. Feature flags come from the remote feature provider. Environment name and locale come from
 * the environment provider, the configuration name from the app configuration provider, and links
 * from the wallet provider. languageTag is built from locale(), so the two always agree.
 */
package config2

import android.content.Context
import app.casino.CasinoConfigApi
import app.common.model.AppConfigurationProvider
import app.common.model.RemoteFeatureConfigurationProvider
import app.config.WalletProvider
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.R
import java.util.Locale

internal class AppSettingsProvider(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val context: Context,
    private val environmentProvider: EnvironmentProvider,
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    private val linksProvider: WalletProvider,
) : CasinoConfigApi {
    /**
     * Every isFeature…Enabled member is a plain pass-through to the method of the same name on the
     * remote feature provider, with no default or fallback here.
     */
    override fun isFeatureAEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureAEnabled()

    override fun isFeatureBEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureBEnabled()

    override fun isFeatureCEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureCEnabled()

    override fun environmentName(): String = environmentProvider.environmentName()

    override fun isFeatureEEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureEEnabled()

    override fun isFeatureFEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureFEnabled()

    override fun isFeatureGEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureGEnabled()

    override fun isFeatureHEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureHEnabled()

    override fun isFeatureIEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureIEnabled()

    override fun isFeatureJEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureJEnabled()

    override fun isFeatureKEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureKEnabled()

    override fun isFeatureLEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureLEnabled()

    override fun isFeatureMEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureMEnabled()

    override fun appConfigurationName(): String = appConfigurationProvider.appConfigurationName()

    override fun isFeatureOEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureOEnabled()

    override fun isFeaturePEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeaturePEnabled()

    override fun isFeatureQEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureQEnabled()

    override fun isFeatureREnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureREnabled()

    override fun isFeatureSEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureSEnabled()

    override fun isFeatureTEnabled(): Boolean = remoteFeatureConfigurationProvider.isFeatureTEnabled()

    /**
     * Reads the wallet property and converts it with toMap() on each call; the interface's return
     * type is nullable.
     */
    override fun links(): Map<String, String>? = linksProvider.wallet.toMap()

    /**
     * Uses the standard BCP 47 form of locale(); for example, a Locale with language en and
     * country US gives the tag en-US.
     */
    override fun languageTag(): String = locale().toLanguageTag()

    /**
     * Resolved through the injected Context, so it follows that Context's resource configuration
     * rather than the environment's locale.
     */
    override fun appLanguageId(): String = context.getString(R.string.app_language_id)

    /**
     * Queries currentEnvironment() on every call instead of caching it, so a change of environment
     * is seen at once.
     */
    override fun locale(): Locale = environmentProvider.currentEnvironment().locale
}
