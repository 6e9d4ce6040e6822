package botprotection

import kotlinx.coroutines.flow.Flow

/**
 * Reacts to the bot protection fingerprints that the backend refuses, while the ADVANCED_BOT_PROTECTION
 * network feature is on.
 */
interface BotProtectionHandler {
    fun observe(fingerPrintFailedEvent: Flow<Unit>)
}
