package app.protection

import app.environment.EnvironmentProvider

/**
 * The bot-protection token server's address: the environment's own API address (the environments
 * name no other host for it).
 */
fun EnvironmentProvider.botProtectionUrl(): String = getApiUrl()
