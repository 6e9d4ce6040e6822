/*
 * Saves the sound-enabled flag through the SDK storage API, under a fixed key in persistent
 * storage.
 */
package app.game

import app.gamecontracts.PreferenceStore
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType

class SoundSettingsStore(private val sdk: SdkServices) : PreferenceStore {
    override fun setSoundEnabled(value: Boolean) {
        sdk.storageApi.save(
            "SOUND_SETTING_KEY",
            value,
            CasinoAPIStorageType.PERSISTENT,
        )
    }
}
