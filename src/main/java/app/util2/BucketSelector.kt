/*
 * Picks the configuration whose breakpoint is the largest one still below the screen width.
 */
package app.util2

import app.lobby.data.Bucket
import app.device.DeviceInfoApi

object BucketSelector {

    fun <T> selectBestBucket(configurationList: List<T>, deviceInfo: DeviceInfoApi): T {
        val maxValue = configurationList.filter {
            it != null && deviceInfo.screenWidth > (it as Bucket).breakpoint
        }.maxByOrNull { (it as Bucket).breakpoint }

        // When no entry qualifies, the first entry is returned, so an empty list throws here.
        return maxValue ?: configurationList[0]
    }
}
