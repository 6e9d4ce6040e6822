/*
 * Supplies a non-null RemoteSearchConfig through getNotifications, inherited by ConfigRepository.
 */
package app.config;

import app.config2.RemoteSearchConfig;

import org.jetbrains.annotations.NotNull;

public interface NotificationProvider {
    @NotNull
    RemoteSearchConfig getNotifications();
}
