package growlmanager

import app.config.ConfigRepository
import com.velnedex.ballybet.core.managers.configuration.models.SportsBadgeAndGrowlConfig

/**
 * The growl shown over the casino: its settings come with the site's sports badge configuration; once the player
 * dismisses it, it has none for the rest of the session.
 */
class BelneRioManager(private val configRepository: ConfigRepository) {
    private var dismissed = false

    fun dismiss() {
        dismissed = true
    }

    fun getConfig(): SportsBadgeAndGrowlConfig? = if (dismissed) null else configRepository.getSportsBadgeConfig()
}
