/*
 * Builds a GameLauncherConfig from UserPreferences each time gameLauncherConfig() is called, so it
 * reflects the current stored values.
 */
package config2

import app.append.GameLauncherConfig
import app.append.GameLauncherConfigProvider
import app.settings.UserPreferences

class ConstantConfigMapper(private val constantProvider: UserPreferences) :
    GameLauncherConfigProvider {

    /**
     * Arguments are positional, so their order must match the GameLauncherConfig constructor; the
     * twelfth is always false and is not read from preferences.
     */
    override fun gameLauncherConfig(): GameLauncherConfig = GameLauncherConfig(
        constantProvider.getTheme(),
        constantProvider.getNickname(),
        constantProvider.getCurrency(),
        constantProvider.getPhone(),
        constantProvider.getAddress(),
        constantProvider.getSessionToken(),
        constantProvider.getEmail(),
        constantProvider.getDeviceId(),
        constantProvider.getLanguage(),
        constantProvider.getTimestamp(),
        constantProvider.isEnabled(),
        false,
        constantProvider.isActive(),
        constantProvider.getUserId(),
        constantProvider.getGender()
    )
}
