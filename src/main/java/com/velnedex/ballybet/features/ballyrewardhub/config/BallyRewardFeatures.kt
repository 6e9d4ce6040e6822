package com.velnedex.ballybet.features.ballyrewardhub.config

import app.features.FeatureKey

/**
 * The features of the "symezo" (rewards) feature set; a remote feature "<name>" of module
 * "symezo" matches the constant of the same name in lower case.
 */
enum class BallyRewardFeatures : FeatureKey {
    BALLY_REWARDS,
    REWARDS_SHOULD_CHECK_OPT_IN,
    REWARDS_BUCK;

    override val fullName: String
        get() = "symezo/${name.lowercase()}"
}
