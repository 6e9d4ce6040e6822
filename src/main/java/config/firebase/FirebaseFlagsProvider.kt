package config.firebase

import configvalues.MaintenanceUpdate
import app.state3.StateFlowProvider
import flow.ConfigStream
import configproviders.FirebaseUnderMaintenanceConfigProvider

internal class FirebaseFlagsProvider(private val firebaseConfigRepository: StateFlowProvider<MaintenanceUpdate>) : FirebaseUnderMaintenanceConfigProvider {
    override fun getFlags(): ConfigStream<MaintenanceUpdate> {
        // Returns the repository's maintenance stream itself, unwrapped, so all callers share one
        // source.
        return firebaseConfigRepository.stateFlow
    }
}
