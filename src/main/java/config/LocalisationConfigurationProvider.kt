package config

/**
 * The localised login messages from the remote configuration.
 */
interface LocalisationConfigurationProvider {
    fun loginLocalisationMessages(): Messages

    /**
     * A set of localised messages by their key.
     */
    interface Messages {
        fun getAllMessages(): Map<String, String>?
    }
}
