package attribution

/**
 * The id AppsFlyer gives this install.
 */
data class AppsFlyerId(val id: String)
