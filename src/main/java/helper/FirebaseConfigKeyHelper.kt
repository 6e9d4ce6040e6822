package helper

import kotlinx.coroutines.flow.StateFlow

/**
 * What the remote maintenance flag's key is chosen from: the environment picked in the app's
 * settings (blank when none is picked) and, failing that, the build's environment type. Only
 * FirebaseUnderMaintenanceSettingRepository reads it; nothing in the tree implements its two parts.
 */
class FirebaseConfigKeyHelper(val settings: Settings, val buildInfo: BuildInfo) {

    interface Settings {
        /** The name of the environment picked in the settings, as it changes; blank when none is. */
        fun environment(): StateFlow<String>
    }

    interface BuildInfo {
        fun environmentType(): EnvironmentType
    }

    /** The build's environment: the first three are non-production ("npe") ones. */
    enum class EnvironmentType {
        DEVELOPMENT,
        QA,
        STAGING,
        PRODUCTION
    }
}
