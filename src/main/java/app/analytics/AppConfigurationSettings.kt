/*
 * Adapts the app configuration provider and Android resources into an AppConfigurationSource:
 * enablement is delegated, and the default title is read from a string resource.
 */
package app.analytics

import android.content.res.Resources
import app.common.config.AppConfigurationSource
import app.common.model.AppConfigurationProvider

class AppConfigurationSettings(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val resources: Resources
) : AppConfigurationSource {
    override fun isEnabled(): Boolean =
        appConfigurationProvider.isEnabled()

    override fun getDefaultTitle(): String =
        resources.getString(R.string.activity_default_general_page_title)
}
