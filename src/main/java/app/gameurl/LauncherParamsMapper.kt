package app.gameurl

import app.append.GameLauncherConfigEntity

/**
 * The launcher's market settings: operator, country, currency and language, and the partner id
 * when there is one.
 */
class LauncherParamsMapper {
    fun map(config: GameLauncherConfigEntity): Map<String, String> = buildMap {
        put("operator", config.gameOperator)
        put("country", config.country)
        put("currency", config.currency)
        put("language", config.language)
        config.partnerId?.let { put("partnerId", it.toString()) }
    }
}
