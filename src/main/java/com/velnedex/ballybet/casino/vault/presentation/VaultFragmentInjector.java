package com.velnedex.ballybet.casino.vault.presentation;

/**
 * Injects the dependencies of the given VaultFragment instance.
 */
public interface VaultFragmentInjector {
    void injectVaultFragment(VaultFragment fragment);
}
