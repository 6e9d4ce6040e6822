package com.velnedex.ballybet.features.configuration.remote

import configkeys.ConfigurationKey

/**
 * The remote configuration files that are the same in every state.
 */
enum class StateAgnosticRemoteAppConfiguration : ConfigurationKey {
    GEOLOCATION_CONFIG,
    STATE_LIST,
    FEATURE_CONFIG,
    STATE_CONFIRMING_CONFIG,
    VERTICAL_SELECTION_CONFIG,
    CURRENCY_CONFIG,
    STATES_POLYGON,
    VENTURE_FONT,
    AVAILABLE_CURRENCIES;

    /**
     * The file's path under its configuration URL: the key's name in lower case with dashes, in
     * "configs/", e.g. "configs/state-list.json" for STATE_LIST.
     */
    val path: String
        get() = "configs/" + name.lowercase().replace('_', '-') + ".json"
}
