package mc

import app.environment.EnvironmentProvider

/**
 * The session reminder's alert header images: under "images" on the environment's CDN, as the lobby's images are.
 */
class AlertHeaderImages(private val environment: EnvironmentProvider) : AlertHeaderImageProvider {
    override val environmentProvider = object : AlertHeaderImageProvider.ImageLocation {
        override val baseUrl: String
            get() = environment.currentCDNUrl

        override val imagePath = "images"
    }
}
