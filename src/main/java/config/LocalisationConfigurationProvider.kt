package config

/**
 * The localised login messages from the remote configuration.
 */
interface LocalisationConfigurationProvider
