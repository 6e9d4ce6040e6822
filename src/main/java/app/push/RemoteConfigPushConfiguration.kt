package app.push

import android.content.Context
import app.common.model.AppConfigurationProvider
import app.config.SettingsProvider
import app.config2.AdobeCampaignParams
import mobile.registration.DeviceRegistrar

/**
 * The push set-up of the remote configuration's Adobe Campaign settings (none until they are loaded).
 * Release builds use the live integration key and hosts, other builds the stage ones.
 */
class RemoteConfigPushConfiguration(
    override val context: Context,
    private val settingsProvider: SettingsProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
) : PushConfiguration {

    override fun getAdobeConfig(): AdobeCampaignParams? =
        settingsProvider.takeIf { it.isEnabled() }?.getSettings()?.adobeCampaign

    /** The device registrar registers on the marketing host and tracks on the tracking host. */
    override fun applyUrlConfig() {
        val config = getAdobeConfig()?.androidConfig ?: return
        val live = appConfigurationProvider.isRelease()
        val registrar = DeviceRegistrar.instance
        synchronized(registrar) {
            registrar.appUuid = if (live) config.integrationKey else config.integrationKeyStage
            registrar.serverUrl = withSlash(if (live) config.marketingHost else config.marketingHostStage)
            registrar.trackingUrl = withSlash(if (live) config.trackingHost else config.trackingHostStage)
        }
    }

    /** The registrar appends its paths to the hosts directly. */
    private fun withSlash(host: String?) = host?.let { if (it.endsWith("/")) it else "$it/" }
}
