/*
 * Stores the fetched OtpConfiguration in otpConfiguration; a null from getConfig yields false and
 * no change.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.OtpConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isOTPConfigFetchedAsync(request: ConfigurationItem) = getConfig(request, OtpConfiguration::class.java)?.let {
    otpConfiguration = it
} != null
