package com.velnedex.ballybet.features.configuration.remote

import configkeys.ConfigurationKey

/**
 * The remote configuration files that each state has its own copy of.
 */
enum class StateSpecificRemoteAppConfiguration : ConfigurationKey {
    FOOTER_CONFIG,
    LINKS_CONFIG,
    LOCALISABLE_CONFIG,
    COOKIE_CONSENT_CONFIG,
    OTP_CONFIG,
    LITTLE_MAN_MENU_CONFIG,
    MANAGE_MY_DETAILS_CONFIG,
    BALLY_REWARD_CONFIG,
    XMPP_MESSAGES,
    TRACKING_CONFIG,
    ADVANCED_BOT_PROTECTION_CONFIG,
    SESSION_REMINDER_CONFIG,
    PAYMENTS_MICROAPP_CONFIG,
    MFE_CONFIG,
    SPORTS_VERTICAL_BADGE_AND_GROWL,
    SEARCH_CONFIG,
    LOBBY_CACHE;

    /**
     * The file's path under its configuration URL: the key's name in lower case with dashes, in
     * "configs/", e.g. "configs/links-config.json" for LINKS_CONFIG.
     */
    val path: String
        get() = "configs/" + name.lowercase().replace('_', '-') + ".json"
}
