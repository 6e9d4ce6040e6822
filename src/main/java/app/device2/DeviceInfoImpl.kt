/*
 * Reports screen width and density from the context's display metrics, and calls the device a
 * tablet when its smallest screen width is at least 600dp, otherwise a phone.
 */
package app.device2

import android.content.Context
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import app.device.DeviceInfoApi

class DeviceInfoImpl(@JvmField val context: Context) :
    DeviceInfoApi {

    override fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    override fun getScreenDensity(): Float =
        context.resources.displayMetrics.density

    override fun getDeviceType(): DeviceType {
        return if (context.resources.configuration.smallestScreenWidthDp >= 600) {
            DeviceType.TABLET
        } else {
            DeviceType.PHONE
        }
    }
}
