package a1

/**
 * Builds an image URL from a base URL, the images' path under it and the image's own path, with
 * one slash between each part.
 */
object ImageUrls {
    fun build(baseUrl: String, imagePath: String, image: String): String =
        listOf(baseUrl, imagePath, image)
            .map { it.trim('/') }
            .filter { it.isNotEmpty() }
            .joinToString("/")
}
