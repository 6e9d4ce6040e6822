package app.config.provider

/**
 * The casino site's base url, made of the SDK's scheme and host; the links built on it (promotion
 * pages) follow whatever environment the SDK reports.
 */
fun CasinoUrlApi.baseUrl(): String = "$scheme://$host"

/**
 * Whether the casino site serves [path] (the path left after the casino's own host is taken off): a
 * non-blank relative path; anything still naming a scheme is another site or app.
 */
fun CasinoUrlApi.isSupportedUrl(path: String): Boolean = path.isNotBlank() && !path.contains(":")
