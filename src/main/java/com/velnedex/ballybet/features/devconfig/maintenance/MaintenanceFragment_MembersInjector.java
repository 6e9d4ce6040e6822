package com.velnedex.ballybet.features.devconfig.maintenance;

/**
 * Sets the injected fields of MaintenanceFragment (what Dagger's members injector does).
 */
public final class MaintenanceFragment_MembersInjector {
    private MaintenanceFragment_MembersInjector() {
    }

    public static void injectNavigator(MaintenanceFragment instance, app.storage.KeyValueStorage value) {
        instance.navigator = value;
    }

    public static void injectPreferences(MaintenanceFragment instance, app.scheduling.WorkScheduler value) {
        instance.preferences = value;
    }

    public static void injectAnalytics(MaintenanceFragment instance, app.callback.PushTokenHandler value) {
        instance.analytics = value;
    }

    public static void injectLogoutUseCase(MaintenanceFragment instance, logout.LogoutUseCase value) {
        instance.logoutUseCase = value;
    }
}
