/*
 * Supplies a non-null OtpConfiguration through getProfile, inherited by ConfigRepository.
 */
package app.config;

import app.config2.OtpConfiguration;

import org.jetbrains.annotations.NotNull;

public interface ProfileProvider {
    @NotNull
    OtpConfiguration getProfile();
}
