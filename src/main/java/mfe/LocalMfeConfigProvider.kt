package mfe

import app.bridge.LocalMfeConfig

/**
 * Builds the configuration a micro front end starts with, from the stored environment and member.
 */
interface LocalMfeConfigProvider {
    fun create(): LocalMfeConfig
}
