/*
 * Gathers user and environment values for analytics from the environment provider, login storage
 * and settings provider, turning absent data into plain defaults instead of nulls.
 */
package app.analytics

import app.config.SettingsProvider
import app.environment.EnvironmentProvider
import storage.LoginStorage

class AnalyticsUserDataProvider(
    private val environmentProvider: EnvironmentProvider,
    private val loginDataStorage: LoginStorage,
    private val adobeConfigurationManager: SettingsProvider
) : AnalyticsUserData {
    override fun getEnvironmentName(): String =
        environmentProvider.getActiveEnvironment().name

    /**
     * A user counts as logged in when stored member data exists, the same data getMemberId reads.
     */
    override fun isLoggedIn(): Boolean =
        loginDataStorage.getMemberData() != null

    override fun getEnvironmentCode(): String =
        environmentProvider.getJurisdictionCode().uppercase()

    /**
     * Returns an empty string when the settings provider is disabled or when settings,
     * adobeCampaign or siteName is null.
     */
    override fun getAdobeTrackingId(): String =
        adobeConfigurationManager.takeIf { it.isEnabled() }?.getSettings()?.adobeCampaign?.siteName ?: ""

    /**
     * With no stored member data the id falls back to 0, so callers get "0" rather than null.
     */
    override fun getMemberId(): String =
        (loginDataStorage.getMemberData()?.memberId ?: 0).toString()
}
