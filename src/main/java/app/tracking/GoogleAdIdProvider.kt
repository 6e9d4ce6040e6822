/*
 * Fetches the device advertising ID info through Google Play services, logging any failure and
 * returning null instead of throwing.
 */
package app.tracking

import com.google.android.gms.ads.identifier.AdvertisingIdClient as AdvertisingIdFetcher
import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException
import logging.Logger

class GoogleAdIdProvider(
    private val context: Context,
) : AdIdProvider {
    override fun invoke(): AdvertisingIdFetcher.Info? {
        var adIdInfo: AdvertisingIdFetcher.Info? = null
        try {
            adIdInfo = AdvertisingIdFetcher.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            Logger.forest.e("GoogleAID 1", e)
        } catch (e: IllegalStateException) {
            Logger.forest.e("GoogleAID 2", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Logger.forest.e("GoogleAID 3", e)
        } catch (e: Exception) {
            Logger.forest.e("GoogleAID 5", e)
        }

        // Stays null if any catch ran.
        return adIdInfo
    }
}
