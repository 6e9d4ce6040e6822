/*
 * Supplies a non-null SoldaVanMenuConfiguration through getResources, inherited by
 * ConfigRepository.
 */
package app.config;

import app.config2.SoldaVanMenuConfiguration;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider {
    @NotNull
    SoldaVanMenuConfiguration getResources();
}
