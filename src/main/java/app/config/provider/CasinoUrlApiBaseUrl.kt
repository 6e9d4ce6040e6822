package app.config.provider

/**
 * The casino site's base url, made of the SDK's scheme and host; the links built on it (promotion
 * pages) follow whatever environment the SDK reports.
 */
fun CasinoUrlApi.baseUrl(): String = "$scheme://$host"
