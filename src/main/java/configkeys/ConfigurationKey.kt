package configkeys

/**
 * The key of one remote configuration file.
 */
interface ConfigurationKey
