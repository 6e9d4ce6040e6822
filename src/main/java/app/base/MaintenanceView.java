/*
 * The contract through which the generated component receives an UnderMaintenanceActivity
 * instance.
 */
package app.base;

import com.velnedex.ballybet.features.maintenance.view.UnderMaintenanceActivity;

public interface MaintenanceView {
    void showMaintenance(UnderMaintenanceActivity underMaintenanceActivity);
}
