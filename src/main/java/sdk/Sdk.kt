package sdk

import app.features.FeatureKey
import app.features.FeatureSet

/**
 * Holds the app's feature sets. A set is looked up by its name; the order of featureSets is the
 * order the sets were handed in.
 */
class Sdk(val featureSets: List<FeatureSet>) {

    fun getFeatureSet(name: String): FeatureSet = featureSets.first { it.name == name }

    operator fun get(name: String): FeatureSet = getFeatureSet(name)

    fun setFeatureEnabled(featureSet: FeatureSet, feature: FeatureKey, enabled: Boolean) =
        updateFeature(featureSet, feature, enabled)

    companion object {
        fun updateFeature(featureSet: FeatureSet, feature: FeatureKey, enabled: Boolean) {
            featureSet.features[feature] = enabled
        }
    }
}
