package config

/**
 * The configured links (banners) the login screen shows with its errors.
 */
interface LinksProvider {
    fun getBanners(): Links

    /**
     * A group of configured links, by the phrase or key that names each one.
     */
    interface Links {
        fun getAllLinks(): Map<String, String>?
    }
}
