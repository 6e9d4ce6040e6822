package config

/**
 * The configured links (banners) the login screen shows with its errors.
 */
interface LinksProvider
