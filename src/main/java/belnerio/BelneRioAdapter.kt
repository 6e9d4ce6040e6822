/*
 * Implements CasinoConfig by delegating to a BelneRioManager: it forwards dismissal and builds a
 * new BelneRioConfiguration from the manager's current config on each request.
 */
package belnerio

import growl.CasinoConfig
import growlmanager.BelneRioManager
import app.data.model.BelneRioConfiguration

class BelneRioAdapter(val belneRioManager: BelneRioManager) : CasinoConfig {
    override fun dismiss() = belneRioManager.dismiss()
    override fun getBadgeConfig(): BelneRioConfiguration? {
        // If the manager has no config, the method returns null and builds no configuration
        // object.
        val config = belneRioManager.getConfig() ?: return null
        return BelneRioConfiguration(
            growlBackgroundColor    = config.growlBackgroundColor,
            growlDescription        = config.growlDescription,
            growlDescriptionColor   = config.growlDescriptionColor,
            growlTitle              = config.growlTitle,
            growlTitleColor         = config.growlTitleColor,
        )
    }
}
