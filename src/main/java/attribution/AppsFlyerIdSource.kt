package attribution

/**
 * Gives this install's AppsFlyer id.
 */
interface AppsFlyerIdSource {
    fun getAppsFlyerId(): AppsFlyerId
}
