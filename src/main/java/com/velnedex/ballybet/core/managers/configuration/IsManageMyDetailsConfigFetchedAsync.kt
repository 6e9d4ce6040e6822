/*
 * Stores the fetched ManageMyDetailsConfiguration in manageMyDetailsConfiguration, returning true
 * only when getConfig produced a value.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.ManageMyDetailsConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isManageMyDetailsConfigFetchedAsync(request: ConfigurationItem) = getConfig(request, ManageMyDetailsConfiguration::class.java)?.let {
    manageMyDetailsConfiguration = it
} != null
