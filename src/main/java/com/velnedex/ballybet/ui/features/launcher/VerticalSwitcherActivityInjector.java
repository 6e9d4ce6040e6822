package com.velnedex.ballybet.ui.features.launcher;

/**
 * Injects the vertical switcher; called once per activity, from its base.
 */
public interface VerticalSwitcherActivityInjector {
    void injectVerticalSwitcherActivity(VerticalSwitcherActivity activity);
}
