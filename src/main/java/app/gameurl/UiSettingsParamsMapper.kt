package app.gameurl

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType

/**
 * The player's UI settings: the sound choice that SoundSettingsStore saves under the same key. No
 * parameter is sent while no choice has been saved.
 */
class UiSettingsParamsMapper(private val sdk: SdkServices) {
    fun map(): Map<String, String> = buildMap {
        (sdk.storageApi.get(SOUND_SETTING_KEY, CasinoAPIStorageType.PERSISTENT) as? Boolean)?.let {
            put("sound", it.toString())
        }
    }

    private companion object {
        const val SOUND_SETTING_KEY = "SOUND_SETTING_KEY"
    }
}
