/*
 * Supplies a non-null LocalisableConfiguration through getLoyalty, inherited by ConfigRepository.
 */
package app.config;

import app.config2.LocalisableConfiguration;

import org.jetbrains.annotations.NotNull;

public interface LoyaltyProvider {
    @NotNull
    LocalisableConfiguration getLoyalty();
}
