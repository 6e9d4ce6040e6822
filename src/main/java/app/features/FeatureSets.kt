package app.features

/**
 * A key with no entry counts as disabled.
 */
fun FeatureSet.isFeatureEnabled(key: FeatureKey): Boolean = this.features[key] ?: false
