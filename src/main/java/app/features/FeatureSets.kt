package app.features

/**
 * A key with no entry counts as disabled.
 */
fun FeatureSet.isFeatureEnabled(key: FeatureKey): Boolean = this.features[key] ?: false

/** The same check with the set passed first, as a plain function. */
@JvmName("isFeatureEnabledIn")
fun isFeatureEnabled(featureSet: FeatureSet, key: FeatureKey): Boolean = featureSet.isFeatureEnabled(key)
