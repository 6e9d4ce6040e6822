/*
 * Looks up the remote config entry whose key is SPORTS_MFE, returning null when the config, its
 * list or a matching entry is missing.
 */
package app.config6

import app.config.ConfigRepository
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfig
import mfe.RemoteMfeConfigSource

class RemoteMfeConfigProvider(
    private val manager: ConfigRepository
) : RemoteMfeConfigSource {
    override fun findSportsMfeConfig(): RemoteMfeConfig? {
        val sportsMfeKey = "SPORTS_MFE"
        // find stops at the first match, so any later entries with the same key are ignored.
        return manager.getRemoteMfeConfig()
            ?.remoteMfeConfigList
            ?.find { it.key == sportsMfeKey }
    }
}
