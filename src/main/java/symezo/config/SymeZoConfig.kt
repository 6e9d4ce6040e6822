package symezo.config

import app.features.FeatureSet
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import sdk.Sdk

/**
 * Every rewards flag is off until the feature set supplies a value.
 */
private val defaultFlags: Map<BallyRewardFeatures, Boolean> = mapOf(
    BallyRewardFeatures.BALLY_REWARDS to false,
    BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN to false,
    BallyRewardFeatures.REWARDS_BUCK to false
)

val config = FeatureSet("symezo", defaultFlags, false)
/**
 * Looks up the same "symezo" key that config is created with; the two must stay equal.
 */
val Sdk.symeZoConfig: FeatureSet get() = this["symezo"]
