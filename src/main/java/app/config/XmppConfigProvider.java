/*
 * Supplies a non-null XmppMessagesConfiguration through getXmppConfig; ConfigRepository inherits
 * this contract.
 */
package app.config;

import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration;

import org.jetbrains.annotations.NotNull;

public interface XmppConfigProvider {
    @NotNull
    XmppMessagesConfiguration getXmppConfig();
}
