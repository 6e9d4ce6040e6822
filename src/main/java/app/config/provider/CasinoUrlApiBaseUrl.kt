package app.config.provider

/**
 * The casino site's base url: the SDK's host where it already names its scheme (the environment's site
 * URL), else made of the SDK's scheme and host; the links built on it (promotion pages) follow whatever
 * environment the SDK reports.
 */
fun CasinoUrlApi.baseUrl(): String = if ("://" in host) host else "$scheme://$host"

/**
 * Whether the casino site serves [path] (the path left after the casino's own host is taken off): a
 * non-blank relative path; anything still naming a scheme is another site or app.
 */
fun CasinoUrlApi.isSupportedUrl(path: String): Boolean = path.isNotBlank() && !path.contains(":")
