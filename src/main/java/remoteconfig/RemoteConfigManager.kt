package remoteconfig

import javax.inject.Inject

/**
 * Injected into BaseVerticalActivity as `remoteConfigManager`; no caller reads a member of it yet.
 */
class RemoteConfigManager @Inject constructor()
