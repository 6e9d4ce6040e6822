/*
 * Supplies a non-null LinksConfiguration through getWallet, inherited by ConfigRepository.
 */
package app.config;

import app.config2.LinksConfiguration;

import org.jetbrains.annotations.NotNull;

// Domain-specific config providers
public interface WalletProvider {
    @NotNull
    LinksConfiguration getWallet();
}
