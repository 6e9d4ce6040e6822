/*
 * Supplies the AppsFlyer device id through AppsFlyerIdSource by asking AppsFlyerLib with the
 * stored application context and wrapping the value in AppsFlyerId.
 */
package app.tracking2

import android.content.Context
import attribution.AppsFlyerId
import attribution.AppsFlyerIdSource
import com.appsflyer.AppsFlyerLib

class AppsFlyerIdProvider(
    private val appContext: Context,
    private val appsFlyerLib: AppsFlyerLib
) : AppsFlyerIdSource {

    // Falls back to "0-0" while AppsFlyer has no id
    override fun getAppsFlyerId(): AppsFlyerId =
        (appsFlyerLib.getAppsFlyerUID(appContext) ?: "0-0")
            .let { afId -> AppsFlyerId(id = afId) }
}
