package app.features

/**
 * A feature of a feature set. fullName is "<feature set name>/<feature name>", the form remote
 * features are matched against.
 */
interface FeatureKey {
    val fullName: String
}
