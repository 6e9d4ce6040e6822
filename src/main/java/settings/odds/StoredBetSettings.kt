package settings.odds

import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.settings.data.constants.OddsFormat

/**
 * The player's odds format, kept in the app's storage under its key; none chosen, or a reset,
 * reads as the default (American).
 */
class StoredBetSettings(private val storage: KeyValueStorage) : BetSettingsManager {
    override fun setOddsFormat(value: OddsFormat) {
        storage.put(value.key, ODDS_FORMAT_KEY)
    }

    override fun resetOddsFormat() {
        storage.remove(ODDS_FORMAT_KEY)
    }

    override fun getOddsFormat(): OddsFormat = OddsFormat.fromKey(storage.get<String>(ODDS_FORMAT_KEY).orEmpty())

    private companion object {
        const val ODDS_FORMAT_KEY = "odds_format"
    }
}
