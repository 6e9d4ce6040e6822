package com.velnedex.ballybet.features.account.presentation.view;

/**
 * Sets the injected fields of FitToPlayPopupFragment (what Dagger's members injector does).
 */
public final class FitToPlayPopupFragment_MembersInjector {
    private FitToPlayPopupFragment_MembersInjector() {
    }

    public static void injectEventHandler(FitToPlayPopupFragment instance, events.EventHandler value) {
        instance.eventHandler = value;
    }
}
