/*
 * Fetches the XMPP messages configuration and stores it on the manager.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration

suspend fun AppConfigurationManager.isXmppMessagesFetchedAsync(
    request: ConfigurationItem,
): Boolean {
    return getConfig(request, XmppMessagesConfiguration::class.java)?.let {
        // The lambda yields Unit after assigning, so a stored value makes the result true.
        xmppMessagesConfiguration = it
    } != null
}
