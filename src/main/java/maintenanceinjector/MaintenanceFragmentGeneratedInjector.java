package maintenanceinjector;

import com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceFragment;

/**
 * The component side of the debug (maintenance) screen's Hilt base: sets the fragment's storage,
 * work scheduler, push token handler and logout use case.
 */
public interface MaintenanceFragmentGeneratedInjector {
    void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
