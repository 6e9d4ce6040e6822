package app.gameurl

import app.append.GameLauncherConfigEntity
import app.settings.UserPreferences

/**
 * The game launcher configuration as EnvironmentConfigurationManager stores it from the site
 * configuration, each value under the preference it is set with. Remote game events are not
 * stored, so they are off.
 */
class StoredGameLauncherConfigSource(private val preferences: UserPreferences) : GameLauncherConfigSource {
    override fun load() = with(preferences) {
        GameLauncherConfigEntity(
            chatHost = phone,
            country = theme,
            currency = currency,
            gameOperator = deviceId,
            gamesMasterConfigPath = region,
            gxConsoleHost = sessionToken,
            gxConsoleRemoteLaunchHost = nickname,
            jurisdiction = language,
            language = address,
            partnerId = lastSyncTime,
            isChatEnabled = isNotificationsEnabled,
            isFunPanelEnabled = isBiometricEnabled,
            canUseRemoteGameEvents = false,
            associatedMainGameKey = userName,
            miniGameKey = email,
        )
    }
}
