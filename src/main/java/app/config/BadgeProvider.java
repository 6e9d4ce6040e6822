/*
 * Supplies a non-null ResponseTrackingConfigRemote through getBadges, inherited by
 * ConfigRepository.
 */
package app.config;

import app.config3.ResponseTrackingConfigRemote;

import org.jetbrains.annotations.NotNull;

public interface BadgeProvider {
    @NotNull
    ResponseTrackingConfigRemote getBadges();
}
