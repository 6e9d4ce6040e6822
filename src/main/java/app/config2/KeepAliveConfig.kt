package app.config2

/**
 * The "keepAliveConfig" object of LoginConfiguration; the app reads none of its fields.
 */
class KeepAliveConfig
