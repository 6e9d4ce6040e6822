/*
 * Builds the parameter maps sent with acquisition events. Registration, deposit, free bet and
 * account upgrade events get the caller's params plus memberId and siteName. A web login gets a
 * fixed registration method plus the same two keys, and any other type yields null. The member id
 * comes from the tracking data unless it is "0", in which case the mutable fallback is used.
 */
package app.analytics2

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import app.tracking.AnalyticsUserData

class AppsFlyerParamsProvider(
    private val context: Context,
    private val appsFlyerInstance: AppsFlyerLib,
    private val trackingDataProvider: AnalyticsUserData,
) {

    /**
     * Read again on each memberId access, so assigning it affects every map built after that
     * point; it starts empty.
     */
    var fallbackMemberId: String = ""

    // A member id of "0" is treated as missing and replaced by the fallback value
    private val memberId: String
        get() = trackingDataProvider.getMemberId().takeIf { it != "0" } ?: fallbackMemberId

    fun buildEventParams(type: AcquisitionType, params: Map<String, String>): Map<String, String>? {
        return when (type) {
            AcquisitionType.Registration -> {
                buildEventParams(params)
            }

            AcquisitionType.Deposit, AcquisitionType.FreeBet, AcquisitionType.AccountUpgrade -> {
                buildEventParams(params)
            }

            AcquisitionType.LoginViaWeb -> {
                // The caller's params are ignored here; only the registration method, memberId and
                // siteName are sent.
                mapOf("af_registration_method" to "web").toMutableMap().apply {
                    put("memberId", memberId)
                    put("siteName", trackingDataProvider.getSiteName())
                }
            }

            else -> null
        }
    }

    private fun buildEventParams(params: Map<String, String>): Map<String, String> {
        // Works on a copy, so the caller's map is left unchanged; memberId and siteName overwrite
        // any entries the caller gave under those names.
        return params.toMutableMap().apply {
            put("memberId", memberId)
            put("siteName", trackingDataProvider.getSiteName())
        }
    }

}
