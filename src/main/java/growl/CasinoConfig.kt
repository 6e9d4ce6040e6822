package growl

import app.data.model.BelneRioConfiguration

/**
 * The growl shown over the casino: its configuration, and dismissing it.
 */
interface CasinoConfig {
    fun dismiss()

    fun getBadgeConfig(): BelneRioConfiguration?
}
