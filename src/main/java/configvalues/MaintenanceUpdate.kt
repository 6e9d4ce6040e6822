package configvalues

import com.velnedex.ballybet.configuration_contract.models.FirebaseUnderMaintenanceConfigData

/**
 * Whether the app is under maintenance, and the maintenance screen's content, as read from the
 * remote configuration. Not under maintenance until a remote value says so.
 */
data class MaintenanceUpdate(
    val isUnderMaintenance: Boolean = false,
    val config: FirebaseUnderMaintenanceConfigData? = null,
)
