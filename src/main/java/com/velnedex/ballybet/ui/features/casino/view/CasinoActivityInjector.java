package com.velnedex.ballybet.ui.features.casino.view;

/**
 * Injects the casino's main activity; called once per activity, from its base.
 */
public interface CasinoActivityInjector {
    void injectCasinoActivity(CasinoActivity activity);
}
