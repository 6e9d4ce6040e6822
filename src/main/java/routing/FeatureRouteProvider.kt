package routing

/**
 * The routes of the app's native features; no caller in the tree reads a member of it yet.
 */
interface FeatureRouteProvider
