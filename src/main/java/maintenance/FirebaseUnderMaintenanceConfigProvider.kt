package maintenance

import configvalues.MaintenanceUpdate
import kotlinx.coroutines.flow.StateFlow

/**
 * The remote maintenance setting, as it changes.
 */
interface FirebaseUnderMaintenanceConfigProvider {
    fun observeUpdates(): StateFlow<MaintenanceUpdate>
}
