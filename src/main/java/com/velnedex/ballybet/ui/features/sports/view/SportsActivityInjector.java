package com.velnedex.ballybet.ui.features.sports.view;

/**
 * Injects the sports vertical's activity; called once per activity, from its base.
 */
public interface SportsActivityInjector {
    void injectSportsActivity(SportsActivity activity);
}
