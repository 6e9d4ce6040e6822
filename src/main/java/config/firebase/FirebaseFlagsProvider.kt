/*
 * Exposes the maintenance-update state held by the injected StateFlowProvider as a StateFlow,
 * returning the provider's own flow unchanged.
 */
package config.firebase

import configvalues.MaintenanceUpdate
import app.state3.StateFlowProvider
import kotlinx.coroutines.flow.StateFlow
import maintenance.FirebaseUnderMaintenanceConfigProvider

internal class FirebaseFlagsProvider(private val firebaseConfigRepository: StateFlowProvider<MaintenanceUpdate>) : FirebaseUnderMaintenanceConfigProvider {
    override fun observeUpdates(): StateFlow<MaintenanceUpdate> {
        return firebaseConfigRepository.stateFlow
    }
}
