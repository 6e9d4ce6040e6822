/*
 * Supplies a non-null VentureFontConfiguration through getSession, inherited by ConfigRepository.
 */
package app.config;

import app.config2.VentureFontConfiguration;

import org.jetbrains.annotations.NotNull;

public interface SessionProvider {
    @NotNull
    VentureFontConfiguration getSession();
}
