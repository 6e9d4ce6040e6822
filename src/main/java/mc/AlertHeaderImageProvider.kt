package mc

/**
 * Where the session reminder's alert header images live: the base URL and the images' path under it.
 */
interface AlertHeaderImageProvider {
    val environmentProvider: ImageLocation

    interface ImageLocation {
        val baseUrl: String

        val imagePath: String
    }
}
