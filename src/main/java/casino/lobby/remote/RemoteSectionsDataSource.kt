/*
 * Fetches the casino lobby sections for the device type reported by the SDK and returns the
 * network layer's result unchanged.
 */
package casino.lobby.remote

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection

class RemoteSectionsDataSource(private val sdk: SdkServices) : SectionsDataSource {

    override suspend fun fetchSections(): Result2<Array<CasinoGameSection>> {
        val device: DeviceType = sdk.deviceInfoApi.getDeviceType()

        val url = "api/gm/sections/categories/rewards/platforms/${device.value}"
        // The cast is unchecked and relies on the class argument having decoded the response body
        // as that array type.
        @Suppress("UNCHECKED_CAST")
        return sdk.networkApi.getWithQueryDefaults(Get(null), url, Array<CasinoGameSection>::class.java) as Result2<Array<CasinoGameSection>>
    }
}
