package com.velnedex.ballybet.corecontract.configuration.offline

import app.features.FeatureKey

/**
 * The features of the "core_offline" feature set; a remote feature "<name>" of module "core_offline" matches
 * the constant of the same name in lower case.
 */
enum class CoreOfflineFeatures : FeatureKey {
    AUTO_SCROLL_ANIMATION,
    FULL_MANIFEST_PATH_MOCKED,
    NO_PROMPT_VERTICAL_SWITCHING,
    SINGLE_STATE,
    XMPP_DEBUG_NOTIFICATION;

    override val fullName: String
        get() = "core_offline/${name.lowercase()}"
}
