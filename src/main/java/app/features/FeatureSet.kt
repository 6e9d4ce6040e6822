/*
 * Named feature-flag set holding a mutable copy of its defaults.
 */
package app.features

class FeatureSet(val name: String, featureMap: Map<out FeatureKey, Boolean>, val strictMode: Boolean) {
    val features: MutableMap<FeatureKey, Boolean> = featureMap.toMutableMap()
}
