/*
 * A context-available listener. The first time the activity's context is ready, it marks the
 * activity injected, casts the generated component to MaintenanceView and passes it the activity
 * cast to UnderMaintenanceActivity.
 */
package app.base;

import android.content.Context;

import com.velnedex.ballybet.features.maintenance.view.UnderMaintenanceActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MaintenanceNavigator implements OnContextAvailableListener {
    public final BaseMaintenanceActivity activity;

    public MaintenanceNavigator(BaseMaintenanceActivity baseMaintenanceActivity) {
        this.activity = baseMaintenanceActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag stops a second call from repeating the component hand-off.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((MaintenanceView) this.activity.generatedComponent()).showMaintenance((UnderMaintenanceActivity) this.activity);
    }
}
