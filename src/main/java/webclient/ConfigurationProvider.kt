package webclient

import app.bridge.MfeConfiguration

/**
 * The configuration handed to a micro front end's web view client: where its wrapper page lies and
 * what the page is told about the player and the site.
 */
interface ConfigurationProvider {
    fun provideConfiguration(): MfeConfiguration
}
